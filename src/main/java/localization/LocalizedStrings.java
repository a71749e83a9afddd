/*
 * Each get or getInstance call wraps the given Resources in a new instance. format and getString
 * make the same call, passing args to Resources.getString, which substitutes them into the
 * string's format specifiers.
 */
package localization;

import android.content.res.Resources;

/**
 * Formatted strings of the app's resources.
 */
public final class LocalizedStrings {

    private final Resources resources;

    private LocalizedStrings(Resources resources) {
        this.resources = resources;
    }

    public static LocalizedStrings get(Resources resources) {
        return new LocalizedStrings(resources);
    }

    public static LocalizedStrings getInstance(Resources resources) {
        return get(resources);
    }

    public String format(int id, Object... args) {
        return resources.getString(id, args);
    }

    public String getString(int id, Object... args) {
        return format(id, args);
    }
}
