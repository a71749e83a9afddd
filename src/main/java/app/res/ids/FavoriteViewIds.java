package app.res.ids;

import com.elsevier.education.NurseGuideApp.R;

/**
 * View ids of the favourites module's layouts.
 */
public final class FavoriteViewIds {
    public static final int cancelButtonId = R.id.locked_cancel;
    public static final int confirmButtonId = R.id.locked_confirm;
}
