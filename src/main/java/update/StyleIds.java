/*
 * Theme IDs chosen by Android version when CFUManager.buildDialog creates the dialog.
 */
package update;

public final class StyleIds {
    public static final int legacyDialogTheme = 0x7f12011d;
    public static final int dialogTheme = 0x7f12011e;
}
