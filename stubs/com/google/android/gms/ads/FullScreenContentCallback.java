// Stand-in for the mobile ads SDK: events of an ad shown full screen.
package com.google.android.gms.ads;

/**
 * The SDK's class has more events; only dismissal exists here.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
