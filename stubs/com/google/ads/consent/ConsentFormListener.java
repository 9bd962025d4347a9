// Stand-in for the consent service's form listener.
package com.google.ads.consent;

/**
 * Lacks the library listener's opened and error callbacks.
 */
public abstract class ConsentFormListener {

	public void onConsentFormLoaded() {
	}

	public void onConsentFormClosed(ConsentStatus status, Boolean userPrefersAdFree) {
	}
}
