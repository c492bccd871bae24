/*
 * Runnable that destroys the ad view's delegate when it runs. An IllegalStateException from the
 * destroy is reported through the view's context under the BaseAdView.destroy label and is not
 * rethrown.
 */
package app.ads;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.internal.ads.ErrorReporter;

public final class AdDestroyTask implements Runnable {

    public AdDestroyTask(BaseAdView baseAdView) {
        this.adView = baseAdView;
    }

    @Override
    public final void run() {
        try {
            adView.delegate.destroy();
        } catch (IllegalStateException e) {
            ErrorReporter.getInstance(adView.getContext()).report(e, "BaseAdView.destroy");
        }
    }

    public final BaseAdView adView;
}
