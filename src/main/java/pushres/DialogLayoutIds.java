/*
 * Exposes the R layout ids of the two push dialog kinds, popup and action, as constants.
 */
package pushres;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Layouts of the push dialogs that PushHelper shows.
 */
public final class DialogLayoutIds {
    public static final int popupDialogLayoutId = R.layout.push_popup_dialog;
    public static final int actionDialogLayoutId = R.layout.push_action_dialog;
}
