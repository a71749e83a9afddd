package app.res.ids;

/**
 * Resource ID constants.
 */
public final class DrawableIds {

    /**
     * Resource identifier.
     */
    public static final int resId = 2131165646;
}
