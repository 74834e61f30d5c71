// Stand-in for Google's app indexing API, which can't be had here: it indexes nothing and logs
// each page view that starts and ends.
package com.google.android.gms.appindexing;

import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;

public final class AppIndex {
    /** The API handed to GoogleApiClient.Builder. */
    public static final Object a = new Object();
    /** The index API. */
    public static final IndexApi c = new IndexApi();

    private AppIndex() {
    }

    public static final class IndexApi {
        /** Starts the page view of action. */
        public void a(GoogleApiClient client, Action action) {
            // Returns nothing; the real start returns a PendingResult to await.
            Log.i("AppIndex", "start " + action.title());
        }

        /** Ends the page view of action. */
        public void b(GoogleApiClient client, Action action) {
            Log.i("AppIndex", "end " + action.title());
        }
    }
}
