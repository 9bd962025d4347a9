// Stand-in for the ad service's load callback.
package com.google.android.gms.ads;

/**
 * Lacks the library's onAdFailedToLoad callback.
 */
public abstract class AdLoadCallback<AdT> {

	public void onAdLoaded(AdT ad) {
	}
}
