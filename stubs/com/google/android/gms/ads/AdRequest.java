// Stand-in for Google Mobile Ads' ad request, which can't be had here; it carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        /** Builds the request. */
        public AdRequest a() {
            return new AdRequest();
        }
    }
}
