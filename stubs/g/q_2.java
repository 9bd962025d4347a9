// Stand-in for AndroidX's AppCompatActivity, the screens' base, on the platform Activity.
package g;

import android.annotation.NonNull;
import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class q_2 extends Activity {

    /** Sets the toolbar as the action bar. */
    public void u(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** Not marked nullable, as in AppCompat: Kotlin callers use the found view directly. */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    /** The action bar that u set. */
    public Bar s() {
        return new Bar();
    }

    public final class Bar {
        /** Sets the action bar's title. */
        public void E(CharSequence title) {
            getActionBar().setTitle(title);
        }
    }
}
