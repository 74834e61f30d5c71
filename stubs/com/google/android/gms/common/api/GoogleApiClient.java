// Stand-in for Google Play services' API client, which can't be had here: it connects to
// nothing and logs when it is asked to connect and disconnect.
package com.google.android.gms.common.api;

import android.content.Context;
import android.util.Log;

public final class GoogleApiClient {
    private GoogleApiClient() {
    }

    /** Connects. */
    public void c() {
        Log.i("GoogleApiClient", "connect");
    }

    /** Disconnects. */
    public void d() {
        Log.i("GoogleApiClient", "disconnect");
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        /** Adds an API. */
        public Builder a(Object api) {
            return this;
        }

        /** Builds the client. */
        public GoogleApiClient b() {
            // The real build fails unless an API was added; this builds regardless.
            return new GoogleApiClient();
        }
    }
}
