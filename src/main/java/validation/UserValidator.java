/*
 * Holds one static check and cannot be instantiated. The && chain stops at the first false, so
 * isEmpty() runs only after getEmail() returned non-null.
 */
package validation;

import com.garvirio.core.entities.UserInformation;

/**
 * A stored user the app can go on with offline: one with an id and an e-mail.
 */
public final class UserValidator {

    private UserValidator() {
    }

    public static boolean isValid(UserInformation user) {
        return user != null && user.getId() != null && user.getEmail() != null && !user.getEmail().isEmpty();
    }
}
