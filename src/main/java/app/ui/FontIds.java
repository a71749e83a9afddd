/*
 * Names the fixed font id that AlphabetWheelAdapter loads for each wheel label.
 */
package app.ui;

public final class FontIds {
    public static final int mainFontId = 2131230725;
}
