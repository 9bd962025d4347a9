/*
 * Acts on the shared RewardAds state, so the dialog and timer must already exist when the button
 * is clicked.
 */
package com.lantefen.i3dadi;

import android.view.View;

/**
 * "non, merci": stops the countdown and closes the rewarded-ad dialog.
 */
public final class CancelAdListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Cancelling first means onFinish can no longer fire and show the ad after the user has
        // declined.
        RewardAds.countDownTimer.cancel();
        RewardAds.dialog.dismiss();
    }
}
