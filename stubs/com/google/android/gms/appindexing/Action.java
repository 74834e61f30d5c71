// Stand-in for Google's app indexing action, which can't be had here: a page view by its values.
package com.google.android.gms.appindexing;

import android.net.Uri;

public record Action(String type, String title, Uri webUrl, Uri appUri) {
    public static Action a(String type, String title, Uri webUrl, Uri appUri) {
        return new Action(type, title, webUrl, appUri);
    }
}
