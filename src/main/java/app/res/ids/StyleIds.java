package app.res.ids;

/**
 * Resource ID constants.
 */
public final class StyleIds {

    /**
     * Resource identifier.
     */
    public static final int resId = 2131886364;
}
