// Stand-in for Google Mobile Ads' ad listener, which can't be had here.
package com.google.android.gms.ads;

public class AdListener {
    /** The ad was closed. */
    public void c() {
    }
}
