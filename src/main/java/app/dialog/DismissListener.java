/*
 * Button click listener for dialogs. Kind 0 cancels and then dismisses the dialog, and any other
 * kind ignores the click.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    private final void doNothing(DialogInterface dialogInterface, int which) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                // cancel comes first so the dialog's cancel callback fires for this button as it
                // would for a back press.
                dialogInterface.cancel();
                dialogInterface.dismiss();
                return;
            default:
                return;
        }
    }
}
