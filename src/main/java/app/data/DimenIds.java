/*
 * Two integer constants for dimension resources, each a public static final value.
 */
package app.data;

/**
 * Compiled resource ids.
 */
public final class DimenIds {

    public static final int primary = 2131230721;
    public static final int secondary = 2131230722;
}
