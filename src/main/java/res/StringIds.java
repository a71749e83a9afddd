package res;

import com.elsevier.education.NurseGuideApp.R;

/**
 * String resources of the push host.
 */
public final class StringIds {
    /** The YouTube developer key, stored encrypted. */
    public static final int encryptedKey = R.string.encryptedKey;
}
