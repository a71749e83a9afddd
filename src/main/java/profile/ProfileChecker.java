/*
 * Answers two separate questions about a user's profile, whether the names are filled and whether
 * role and year of study are filled. Both give false for a null user and share the filled helpers.
 * The hasCoreDetails and hasOptionalDetails methods return exactly the same answers under other
 * names.
 */
package profile;

import com.garvirio.core.entities.UserInformation;

import java.util.List;

/**
 * Whether a signed-in user's profile is complete: the core details are the given and family
 * names, the other details the role and year of study that the personalisation steps ask for.
 */
public final class ProfileChecker {

    private ProfileChecker() {
    }

    public static boolean isProfileInfoComplete(UserInformation user) {
        return user != null && filled(user.getGivenName()) && filled(user.getFamilyName());
    }

    public static boolean isProfileDetailsComplete(UserInformation user) {
        return user != null && filled(user.getUserRoles()) && filled(user.getYearOfStudy());
    }

    public static boolean hasCoreDetails(UserInformation user) {
        return isProfileInfoComplete(user);
    }

    public static boolean hasOptionalDetails(UserInformation user) {
        return isProfileDetailsComplete(user);
    }

    /**
     * Blank after trimming counts as missing, so a name of only spaces is not filled.
     */
    private static boolean filled(String value) {
        return value != null && !value.trim().isEmpty();
    }

    private static boolean filled(List<String> values) {
        return values != null && !values.isEmpty();
    }
}
