/*
 * Posts the action to the activity's UI thread; runOnUiThread runs it at once when the caller is
 * already on that thread.
 */
package actions;

import android.app.Activity;

/**
 * Runs a screen's action on its UI thread.
 */
public final class ActivityActions {
    public static void perform(Activity activity, Runnable action) {
        activity.runOnUiThread(action);
    }
}
