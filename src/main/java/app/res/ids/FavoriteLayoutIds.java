package app.res.ids;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Layouts of the favourites module.
 */
public final class FavoriteLayoutIds {
    public static final int lockedContentLayoutId = R.layout.dialog_locked_content;
}
