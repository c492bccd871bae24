// Stand-in for the mobile ads SDK's banner view: it serves no ad, so every load reports a failure
// to its listener. The load runs through the SDK's own task (app.ads.AdLoadTask).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import app.ads.AdListener;
import app.ads.AdLoadTask;

public abstract class BaseAdView extends FrameLayout {
    public final Delegate delegate = new Delegate();
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    protected BaseAdView(Context context, int adViewType) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * The SDK throws if the unit id or the size is set a second time; these setters allow it.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The SDK requires the size and unit id to be set before loading; this stub does not check
     * them.
     */
    public void loadAd(AdRequest request) {
        new AdLoadTask(this, request).run();
    }

    /** Does the view's work; once destroyed it refuses every call. */
    public final class Delegate {
        private boolean destroyed;

        public void loadAd(Bundle data) {
            checkNotDestroyed();
            // Like the SDK, the answer comes later on the main thread: no ad to show.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No ad to show for " + adUnitId));
                }
            });
        }

        public void pause() {
            checkNotDestroyed();
        }

        public void resume() {
            checkNotDestroyed();
        }

        public void destroy() {
            checkNotDestroyed();
            destroyed = true;
        }

        public AdSize getAdSize() {
            return adSize;
        }

        private void checkNotDestroyed() {
            if (destroyed) {
                throw new IllegalStateException("The ad view has been destroyed");
            }
        }
    }
}
