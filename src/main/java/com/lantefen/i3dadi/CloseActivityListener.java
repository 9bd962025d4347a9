package com.lantefen.i3dadi;

import android.view.View;

/**
 * Finishes the given Abutadil activity on any click on the attached view.
 */
public final class CloseActivityListener implements View.OnClickListener {
    public final Abutadil activity;
    @Override
    public void onClick(View view) {
        activity.finish();
    }
    public CloseActivityListener (Abutadil activity) {
        this.activity = activity;
    }
}
