/*
 * Runnable that loads an ad by passing the request's data to the view's delegate. The view and the
 * request are both fixed at construction. An IllegalStateException from the load is reported under
 * BaseAdView.loadAd and does not reach the caller.
 */
package app.ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.internal.ads.ErrorReporter;

public final class AdLoadTask implements Runnable {

    public AdLoadTask(BaseAdView baseAdView, AdRequest adRequest) {
        this.adView = baseAdView;
        this.request = adRequest;
    }

    @Override
    public final void run() {
        try {
            adView.delegate.loadAd(request.data);
        } catch (IllegalStateException e) {
            ErrorReporter.getInstance(adView.getContext()).report(e, "BaseAdView.loadAd");
        }
    }

    public final AdRequest request;

    public final BaseAdView adView;
}
