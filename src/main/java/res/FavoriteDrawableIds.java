/*
 * Exposes the favourites module's delete icon as an R drawable constant.
 */
package res;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Drawables of the favourites module.
 */
public final class FavoriteDrawableIds {
    public static final int deleteIcon = R.drawable.ic_favorite_delete;
}
