/*
 * An empty initialization listener for the Mobile Ads SDK; it holds an int kind, but its callback
 * reads neither that value nor the status.
 */
package com.lantefen.i3dadi;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told when the ad service has started; nothing waits on it.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final int kind;

    public AdsInitListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
