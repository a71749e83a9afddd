/*
 * Exposes two R string ids of the favourites module: the snackbar message and the remove button of
 * its dialog.
 */
package res;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Strings of the favourites module.
 */
public final class FavoriteStringIds {
    public static final int snackBarMessage = R.string.favorite_snackbar_message;
    public static final int favoritesDialogRemoveButtonText = R.string.favorite_dialog_remove;
}
