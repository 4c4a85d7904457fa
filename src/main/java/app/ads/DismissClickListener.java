/*
 * Dismisses the dialog when its button is clicked; the presenter is only checked for null and
 * otherwise unused.
 */
package app.ads;

import android.content.DialogInterface;

import dialogs.DialogPresenter;

import java.util.Objects;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final DialogPresenter target;

    public DismissClickListener(DialogPresenter target) {
        this.target = target;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        // With a null presenter this throws NullPointerException and the dialog is not dismissed.
        Objects.requireNonNull(this.target);
        dialogInterface.dismiss();
    }
}
