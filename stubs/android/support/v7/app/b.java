// Stand-in for the support library's AlertDialog, under the short name the app calls; the
// framework's AlertDialog does the work.
package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The support AlertDialog does not extend android.app.AlertDialog; this one does.
 */
public class b extends AlertDialog {
    protected b(Context context) {
        super(context);
    }

    /** Sets the message. */
    public void a(CharSequence message) {
        setMessage(message);
    }

    /** Sets the button of the given DialogInterface.BUTTON_* slot. */
    public void a(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(whichButton, text, listener);
    }

    /** The builder. */
    public static class a {
        private final Context context;

        public a(Context context) {
            this.context = context;
        }

        /** Creates the dialog. */
        public b b() {
            return new b(context);
        }
    }
}
