/*
 * Names two fixed color ids that AlphabetWheelAdapter.updateTextColor chooses between.
 */
package app.ui;

public final class ColorIds {
    public static final int selectedColorId = 2131034177;
    public static final int normalColorId = 2131034182;
}
