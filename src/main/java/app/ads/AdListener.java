/*
 * Callback base with an empty body for each ad event, so a subclass overrides only the events it
 * handles.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdSwipeGestureClicked() {
    }
}
