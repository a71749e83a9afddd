/*
 * Names two fixed integer ids for layouts as static constants.
 */
package app.ui;

public final class LayoutIds {
    public static final int dialogLayoutId = 2131492902;
    public static final int wheelLayoutId = 2131493156;
}
