// Stand-in for AndroidX's AppCompatActivity, the screens' base, on the platform Activity.
package androidx.appcompat.app;

import android.annotation.NonNull;
import android.app.ActionBar;
import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    /** Sets the toolbar as the action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        // Uses the platform action bar directly, with no AppCompat wrapper around the toolbar.
        setActionBar(toolbar);
    }

    /** Not marked nullable, as in AppCompat: Kotlin callers use the found view directly. */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    /** The action bar that setSupportActionBar set. */
    public ActionBar getSupportActionBar() {
        // Returns the platform android.app.ActionBar, while AppCompat returns its own
        // androidx.appcompat.app.ActionBar.
        return getActionBar();
    }
}
