/*
 * Load callback for the rewarded interstitial: a successful load overwrites RewardAds.rewardedAd,
 * which AdCountDownTimer later shows and clears. A failed load leaves the previous value in place.
 */
package com.lantefen.i3dadi;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

/**
 * Keeps the loaded rewarded ad in RewardAds until the countdown shows it.
 */
public final class RewardedLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final Abutadil activity;

    public RewardedLoadCallback(Abutadil activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd ad) {
        RewardAds.rewardedAd = ad;
    }
}
