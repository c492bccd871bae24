/*
 * Ad view that reads its size from the inherited delegate. Its constructor passes 0 to the base
 * class and then fails fast on a null context.
 */
package app.ads;

import android.content.Context;

import androidx.core.util.Preconditions;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.BaseAdView;

public final class PublisherAdView extends BaseAdView {

    public PublisherAdView(Context context) {
        super(context, 0);
        Preconditions.checkNotNull(context, "Context cannot be null");
    }

    public final AdSize getAdSize() {
        return super.delegate.getAdSize();
    }
}
