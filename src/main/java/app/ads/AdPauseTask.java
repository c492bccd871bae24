/*
 * Runnable that pauses the ad view's delegate when it runs. An IllegalStateException from the
 * pause is reported through the view's context under BaseAdView.pause and is not rethrown.
 */
package app.ads;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.internal.ads.ErrorReporter;

public final class AdPauseTask implements Runnable {

    @Override
    public final void run() {
        try {
            adView.delegate.pause();
        } catch (IllegalStateException e) {
            ErrorReporter.getInstance(adView.getContext()).report(e, "BaseAdView.pause");
        }
    }

    public AdPauseTask(BaseAdView baseAdView) {
        this.adView = baseAdView;
    }

    public final BaseAdView adView;

}
