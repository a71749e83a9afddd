/*
 * Names two fixed integer ids for styles as static constants.
 */
package app.glossary.res;

public final class StyleIds {
    public static final int defaultStyleId = 2131820999;
    public static final int alternateStyleId = 2131821000;
}
