// Stand-in for the consent service's user information: not in the EEA unless a test says so.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {

	private static ConsentInformation instance;

	public boolean inEea;

	private ConsentInformation() {
	}

	public static synchronized ConsentInformation getInstance(Context context) {
		if (instance == null) {
			instance = new ConsentInformation();
		}
		return instance;
	}

	/** Is the user in the EEA (or unknown). */
	public boolean isRequestLocationInEeaOrUnknown() {
		// Returns whatever inEea holds, false by default; no consent info update sets it.
		return inEea;
	}
}
