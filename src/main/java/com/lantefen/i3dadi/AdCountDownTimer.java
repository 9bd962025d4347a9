/*
 * Drives the countdown text in the rewarded-ad dialog held by RewardAds, then shows the ad that
 * RewardedLoadCallback stored there. The timer is also the reward listener, so the earned amount
 * goes straight into RewardAds.coins and is saved to preferences.
 */
package com.lantefen.i3dadi;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Counts down in the rewarded-ad dialog; at the end closes it and shows the loaded ad, whose
 * reward adds coins.
 */
public final class AdCountDownTimer extends CountDownTimer implements OnUserEarnedRewardListener {
    public final TextView textView;
    public final Abutadil activity;

    public AdCountDownTimer(long millisInFuture, TextView textView, Abutadil activity) {
        // One tick per second.
        super(millisInFuture, 1000);
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds the remaining time up: 4001 ms gives (4001 + 999) / 1000 = 5 and 4000 ms gives 4.
        textView.setText("La publicité apparaîtra après " + (millisUntilFinished + 999) / 1000 + " s");
    }

    @Override
    public void onFinish() {
        RewardAds.dialog.dismiss();
        // With no loaded ad the dialog just closes and no reward is given.
        if (RewardAds.rewardedAd != null) {
            // An ad shows once; the next gate loads a new one.
            RewardAds.rewardedAd.show(activity, this);
            RewardAds.rewardedAd = null;
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        // Adds the reward to the in-memory total first, then writes that total out.
        RewardAds.coins += reward.getAmount();
        RewardAds.saveCoins(activity, RewardAds.coins);
    }
}
