/*
 * On click, asks the main activity's ad helper to show an interstitial, passing an AdCallback
 * built with this listener and 4.
 */
package com.lantefen.i3dadi;

import android.view.View;

public final class MainActivityRateListener  implements View.OnClickListener {

    public final MainActivity activity;
    public MainActivityRateListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick (View view) {
        activity.adHelper.showInterstitial(activity, new AdCallback(this, 4));
    }
}
