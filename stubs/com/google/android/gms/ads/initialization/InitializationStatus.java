// Stand-in for the mobile ads SDK: the state that initialization reports.
package com.google.android.gms.ads.initialization;

/**
 * In the SDK this is an interface that reports adapter statuses; here it is an empty class.
 */
public final class InitializationStatus {
}
