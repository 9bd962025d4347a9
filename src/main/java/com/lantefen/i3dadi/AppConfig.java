/*
 * Static, mutable values shared across screens with no synchronization. MainActivity passes
 * bannerAdId to its banner, and AdHelper loads its interstitial with interstitialAdId.
 */
package com.lantefen.i3dadi;

/**
 * Settings read across the screens. internetAvailable is set by MainActivity at start.
 */
public final class AppConfig {
    /**
     * False until MainActivity.onCreate sets it, and not refreshed after that.
     */
    public static boolean internetAvailable;
    public static String coinsEnabled = "true";
    public static String bannerAdId = "ca-app-pub-0000000000000000/0000000001";
    public static String interstitialAdId = "ca-app-pub-0000000000000000/0000000002";
    public static String rewardedInterstitialAdId = "ca-app-pub-0000000000000000/0000000003";
}
