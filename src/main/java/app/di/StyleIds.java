package app.di;

/**
 * Compiled resource id.
 */
public final class StyleIds {

    /**
     * Must match the compiled resource table to resolve.
     */
    public static final int primary = 2131296427;
}
