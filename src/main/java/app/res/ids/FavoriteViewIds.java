/*
 * Named constants for the favourites views, each a copy of an R.id value, so code refers to these
 * field names rather than to the raw ids.
 */
package app.res.ids;

import com.elsevier.education.NurseGuideApp.R;

/**
 * View ids of the favourites module's layouts.
 */
public final class FavoriteViewIds {
    /**
     * Despite their plain names, these two are the locked-content dialog's buttons, locked_cancel
     * and locked_confirm.
     */
    public static final int cancelButtonId = R.id.locked_cancel;
    public static final int confirmButtonId = R.id.locked_confirm;
    public static final int favoritesRecyclerViewId = R.id.favorites_recycler_view;
    public static final int favoritesScrollViewId = R.id.favorites_scroll_view;
    public static final int txtFavoriteItem = R.id.txt_favorite_item;
    public static final int txtFavoriteCategory = R.id.txt_favorite_category;
    public static final int itemRow = R.id.favorite_item_row;
    public static final int snackBarText = R.id.favorite_snackbar_text;
    public static final int titleViewId = R.id.favorite_dialog_title;
    public static final int actionViewId = R.id.favorite_dialog_action;
}
