// Stand-in for the ad service's start-up status.
package com.google.android.gms.ads.initialization;

/**
 * A concrete empty class, while the library's is an interface reporting adapter statuses.
 */
public class InitializationStatus {
}
