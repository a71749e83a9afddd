/*
 * Shared builder of simple platform dialogs. show and showMessageDialog build, show and return a
 * one-button dialog, while showConfirmDialog adds yes and no buttons.
 */
package utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Message and confirmation dialogs of the settings and personalisation screens.
 */
public final class AlertDialogHelper {

    /** Called with the dialog when its positive button is tapped. */
    public interface OnConfirm {
        void onConfirm(AlertDialog dialog);
    }

    private static final AlertDialogHelper INSTANCE = new AlertDialogHelper();

    private AlertDialogHelper() {
    }

    public static AlertDialogHelper getInstance() {
        return INSTANCE;
    }

    public AlertDialog show(Activity activity, String title, String message, String buttonText, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(buttonText, listener).show();
    }

    public AlertDialog showMessageDialog(Activity activity, String title, String message, String buttonText, DialogInterface.OnClickListener listener) {
        return show(activity, title, message, buttonText, listener);
    }

    public AlertDialog showConfirmDialog(Activity activity, String title, String message, String yesText, OnConfirm onYes, String noText) {
        // The positive button starts with no listener and gets its own click handler once the
        // dialog is shown. A handler set that way does not dismiss the dialog, so onYes decides
        // when to close it; the no button still dismisses it.
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(yesText, null).setNegativeButton(noText, null).create();
        // getButton returns the button only after the dialog is shown, which is why the show
        // listener is needed.
        dialog.setOnShowListener(d -> dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(v -> onYes.onConfirm(dialog)));
        dialog.show();
        return dialog;
    }
}
