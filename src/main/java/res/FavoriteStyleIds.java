/*
 * Exposes the style id of the favourites bottom sheet dialog.
 */
package res;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Styles of the favourites module.
 */
public final class FavoriteStyleIds {
    public static final int bottomSheetDialog = R.style.FavoriteBottomSheetDialog;
}
