/*
 * Dialog key listener: on key code 4 (KeyEvent.KEYCODE_BACK) it cancels, dismisses and consumes
 * the event. Any other key returns false and is passed on.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyCancelListener implements DialogInterface.OnKeyListener {
    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode != 4) {
            return false;
        }
        dialogInterface.cancel();
        dialogInterface.dismiss();
        return true;
    }
}
