// Stand-in for the support library's ActivityCompat, under the short name the app calls.
package android.support.v4.app;

import android.app.Activity;

public final class a {
    private a() {
    }

    /** Whether a rationale should be shown before asking for permission. */
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /** Asks for permissions; the answer reaches onRequestPermissionsResult with requestCode. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        // Needs API 23; ActivityCompat also serves older versions itself.
        activity.requestPermissions(permissions, requestCode);
    }
}
