// Stand-in for Google Mobile Ads' full-screen ad, which can't be had here: no ad is ever
// filled, so a() is always false and callers go straight on.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * The real loadAd throws without an ad unit id; this one never checks.
 */
public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Sets the listener told when the ad closes. */
    public void a(AdListener listener) {
    }

    /** Loads an ad; none is served here. */
    public void a(AdRequest request) {
    }

    /** Whether an ad is loaded: never here. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad; there is none. */
    public void b() {
    }
}
