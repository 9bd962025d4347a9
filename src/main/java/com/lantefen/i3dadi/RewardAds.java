/*
 * Static state shared by AdCountDownTimer, CancelAdListener and RewardedLoadCallback, which read
 * and write these fields directly; dialog and countDownTimer must be set before any of them runs.
 */
package com.lantefen.i3dadi;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

/**
 * State of the WhatsApp coin gate: the coins (stored as the string "add_coins" of the
 * preferences "total_coins"), the rewarded-ad dialog, its countdown and the loaded ad.
 */
public final class RewardAds {
    public static int coins;
    public static Dialog dialog;
    public static RewardedInterstitialAd rewardedAd;
    public static CountDownTimer countDownTimer;
    public static View cancelButton;

    /**
     * Writes the count as a string with apply(), which returns at once and saves in the
     * background.
     */
    public static void saveCoins(Context context, int coins) {
        context.getSharedPreferences("total_coins", Context.MODE_PRIVATE).edit()
                .putString("add_coins", String.valueOf(coins)).apply();
    }
}
