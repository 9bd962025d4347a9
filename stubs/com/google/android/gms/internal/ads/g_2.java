// Stand-in for the helper that asks the platform for a snackbar's accessibility timeout.
package com.google.android.gms.internal.ads;

import android.view.accessibility.AccessibilityManager;

public class g_2 {

	/** The timeout the user's accessibility settings ask for with these content flags; 0 when none. */
	public static int b(AccessibilityManager accessibilityManager, int flags) {
		return accessibilityManager.getRecommendedTimeoutMillis(0, flags);
	}
}
