// Stand-in for the AndroidX runnable that, with kind 14, shows the soft keyboard for its view.
package androidx.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class d_2 implements Runnable {
    private final View view;

    public d_2(View view, int kind) {
        this.view = view;
    }

    @Override
    public void run() {
        view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, 0);
    }
}
