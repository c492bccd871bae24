// Stand-in for the mobile ads SDK: why an ad did not load.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    /** The stand-in serves no ad, so every load ends with this code. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
