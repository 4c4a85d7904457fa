/*
 * Handles a dialog button click by casting the held presenter to DialogActionTarget, calling
 * confirm on its handler, and then dismissing the dialog.
 */
package app.ads;

import android.content.DialogInterface;

import actions.DialogActionTarget;

import dialogs.DialogPresenter;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final DialogPresenter target;

    public ActionClickListener(DialogPresenter target) {
        this.target = target;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        // The cast throws ClassCastException if the presenter given at construction is not a
        // DialogActionTarget, and the dialog then stays open.
        DialogActionTarget target = (DialogActionTarget)this.target;
        target.handler.confirm();
        dialogInterface.dismiss();
    }
}
