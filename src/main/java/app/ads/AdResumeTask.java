/*
 * Runnable that resumes the ad view's delegate when it runs. An IllegalStateException from the
 * resume is reported through the view's context under BaseAdView.resume and is not rethrown.
 */
package app.ads;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.internal.ads.ErrorReporter;

public final class AdResumeTask implements Runnable {

    public AdResumeTask(BaseAdView baseAdView) {
        this.adView = baseAdView;
    }

    @Override
    public final void run() {
        try {
            adView.delegate.resume();
        } catch (IllegalStateException e) {
            ErrorReporter.getInstance(adView.getContext()).report(e, "BaseAdView.resume");
        }
    }

    public final BaseAdView adView;
}
