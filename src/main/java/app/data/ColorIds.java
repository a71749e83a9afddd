package app.data;

/**
 * Compiled resource ids.
 */
public final class ColorIds {

    /**
     * Resource ids are fixed at build time; these values must match the compiled resource table.
     */
    public static final int primary = 2131034878;
    public static final int secondary = 2131034900;
    /** A checklist row while pressed, and at rest. */
    public static final int rowPressed = primary;
    public static final int rowNormal = secondary;
}
