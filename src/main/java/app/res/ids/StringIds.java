package app.res.ids;

/**
 * Resource ID constants.
 */
public final class StringIds {

    /**
     * Resource identifiers.
     */
    public static final int firstResId = 2131820896;
    /**
     * Follows firstResId by one.
     */
    public static final int secondResId = 2131820897;
}
