package app.ads;

/**
 * Every callback is a no-op, so subclasses override only the events they handle.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(AdError error) {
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
