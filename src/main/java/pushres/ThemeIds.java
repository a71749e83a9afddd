/*
 * Exposes the R style id used as the push dialogs' theme.
 */
package pushres;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Theme of the push dialogs.
 */
public final class ThemeIds {
    public static final int dialogThemeId = R.style.PushDialog;
}
