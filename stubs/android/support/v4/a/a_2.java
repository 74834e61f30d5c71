// Stand-in for the support library's ContextCompat, under the short name the app calls.
package android.support.v4.a;

import android.content.Context;

public final class a_2 {
    private a_2() {
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for permission. */
    public static int a(Context context, String permission) {
        // Needs API 23; ContextCompat also answers on older versions.
        return context.checkSelfPermission(permission);
    }
}
