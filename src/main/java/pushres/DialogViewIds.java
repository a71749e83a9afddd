/*
 * Exposes as constants the R view ids inside the push dialogs: the popup's title, message and
 * single button, and the action dialog's title, message, confirm and cancel buttons.
 */
package pushres;

import com.elsevier.education.NurseGuideApp.R;

/**
 * View ids inside the push dialog layouts.
 */
public final class DialogViewIds {
    public static final int popupTitleId = R.id.push_popup_title;
    public static final int popupMessageId = R.id.push_popup_message;
    public static final int popupButtonId = R.id.push_popup_button;
    public static final int actionTitleId = R.id.push_action_title;
    public static final int actionMessageId = R.id.push_action_message;
    public static final int actionConfirmButtonId = R.id.push_action_confirm;
    public static final int actionCancelButtonId = R.id.push_action_cancel;
}
