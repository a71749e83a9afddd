/*
 * Exposes as constants four R string ids: a progress text, a push title, and the error dialog's
 * message and button label.
 */
package pushres;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Texts of PushFragmentActivity: the URL lookup spinner, the plain push title and the error dialog.
 */
public final class StringResources {
    public static final int progressMessage = R.string.push_progress_message;
    public static final int titleRes = R.string.push_title;
    public static final int errorMessage = R.string.push_error_message;
    public static final int buttonText = R.string.push_error_button;
}
