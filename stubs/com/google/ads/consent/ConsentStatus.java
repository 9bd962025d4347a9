// Stand-in for the consent service's consent status.
package com.google.ads.consent;

public enum ConsentStatus {
	/**
	 * Lacks the library's UNKNOWN status.
	 */
	NON_PERSONALIZED, PERSONALIZED
}
