package com.lantefen.i3dadi;

import android.app.Activity;
import android.view.View;

/**
 * Finishes the given activity on any click on the attached view: the toolbar's back arrow.
 */
public final class CloseActivityListener implements View.OnClickListener {
    public final Activity activity;
    @Override
    public void onClick(View view) {
        activity.finish();
    }
    public CloseActivityListener (Activity activity) {
        this.activity = activity;
    }
}
