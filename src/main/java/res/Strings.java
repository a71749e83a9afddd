/*
 * Exposes one R string id, the bullet pager's position text.
 */
package res;

import com.elsevier.education.NurseGuideApp.R;

/**
 * Texts of the article screens: the bullet pager's "position / total".
 */
public final class Strings {
    public static final int bulletPosition = R.string.bullet_position;
}
