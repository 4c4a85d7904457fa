package actions;

import dialogs.DialogPresenter;

/**
 * A dialog presenter whose handler runs the dialog's action on confirm.
 */
public class DialogActionTarget implements DialogPresenter {
    public final Handler handler;

    public DialogActionTarget(Handler handler) {
        this.handler = handler;
    }

    public static final class Handler {
        public final Runnable action;

        public Handler(Runnable action) {
            this.action = action;
        }

        /**
         * Runs the action on the calling thread; a null action only throws here, since the
         * constructor does not check it.
         */
        public void confirm() {
            action.run();
        }
    }
}
