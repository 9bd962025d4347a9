/*
 * Loads and shows the screens' ads through the Mobile Ads SDK. Creating an AdHelper starts loading
 * one interstitial, and its load callback stores the ad in interstitialAd. showInterstitial takes
 * that ad, clears the field so the ad is shown only once, and loads a fresh one when the ad is
 * dismissed. loadBanner is static and needs no instance.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lantefen.i3dadi.AppConfig;

/**
 * The screens' ads: a banner in a layout, and an interstitial before an action.
 */
public class AdHelper {
    /**
     * Null before the first load completes, and null again from the moment showInterstitial takes
     * the ad.
     */
    public InterstitialAd interstitialAd;

    public AdHelper(Activity activity) {
        loadInterstitial(activity);
    }

    private void loadInterstitial(Context context) {
        // Loading is asynchronous and only onAdLoaded is overridden, so after a failed load the
        // field stays null and showInterstitial runs its callback at once.
        InterstitialAd.load(context, AppConfig.interstitialAdId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }
                });
    }

    public static void loadBanner(Activity activity, RelativeLayout banner, String adUnitId) {
        // The view is added to the given layout first and then loaded; every call adds another
        // AdView to that layout.
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        banner.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the interstitial, then runs the callback once it has closed; without a loaded one the
     * callback runs at once.
     */
    public void showInterstitial(final Activity activity, final Runnable callback) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            callback.run();
            return;
        }
        // Cleared before show, so a second call while the ad is on screen finds no ad and runs its
        // callback straight away.
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // The next interstitial starts loading before the callback runs, so the following
                // action may have an ad ready.
                loadInterstitial(activity);
                callback.run();
            }
        });
        ad.show(activity);
    }
}
