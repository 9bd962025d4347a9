// Stand-in for the ad service's rewarded interstitial: every load is filled, a shown ad earns its reward.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd {

	public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback loadCallback) {
		loadCallback.onAdLoaded(new RewardedInterstitialAd());
	}

	public void show(Activity activity, OnUserEarnedRewardListener listener) {
		// Grants an amount of 1 before show returns, with nothing displayed.
		listener.onUserEarnedReward(new RewardItem(1));
	}
}
