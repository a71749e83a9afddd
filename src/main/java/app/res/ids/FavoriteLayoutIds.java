/*
 * Gives the favourites code named constants for its five layouts: the list screen, the list row,
 * the snackbar, the bottom dialog and the locked-content dialog. Each constant copies an R.layout
 * value.
 */
package app.res.ids;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Layouts of the favourites module.
 */
public final class FavoriteLayoutIds {
    public static final int lockedContentLayoutId = R.layout.dialog_locked_content;
    public static final int favoritesLayoutId = R.layout.fragment_favorites;
    public static final int favoriteItemLayout = R.layout.favorite_item;
    public static final int snackBarViewLayout = R.layout.favorite_snackbar;
    public static final int favoriteBottomDialogLayoutId = R.layout.dialog_favorite_bottom;
}
