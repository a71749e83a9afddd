/*
 * Holds the fixed integer identifier of the welcome dialog's layout.
 */
package app.welcome;

public final class LayoutRes {
  public static final int LAYOUT_WELCOME_DIALOG = 2131493046;
}
