// Stand-in for the mobile ads SDK: one ad request, whose data the ad view's delegate loads.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    public final Bundle data;

    private AdRequest(Bundle data) {
        this.data = data;
    }

    public static final class Builder {
        public AdRequest build() {
            // Unlike the SDK's builder, this one takes no settings.
            return new AdRequest(new Bundle());
        }
    }
}
