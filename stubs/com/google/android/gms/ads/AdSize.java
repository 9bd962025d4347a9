// Stand-in for the ad service's banner size, in dp.
package com.google.android.gms.ads;

public final class AdSize {

	/**
	 * Keeps only the 50 dp height; the library's BANNER is also 320 dp wide.
	 */
	public static final AdSize BANNER = new AdSize(50);

	final int height;

	private AdSize(int height) {
		this.height = height;
	}
}
