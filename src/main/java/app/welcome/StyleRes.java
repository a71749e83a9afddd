/*
 * Holds two dialog style identifiers, picked in WelcomeDialog by platform version.
 */
package app.welcome;

public final class StyleRes {
  public static final int STYLE_DIALOG_MODERN = 2131886864;
  public static final int STYLE_DIALOG_LEGACY = 2131886865;
}
