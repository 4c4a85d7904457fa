package dialogs;

/**
 * What a dialog's button listeners act for.
 */
public interface DialogPresenter {
}
