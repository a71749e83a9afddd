/*
 * Holds identifiers for the welcome dialog's message, dismiss button and title views.
 */
package app.welcome;

public final class ViewIds {
  public static final int VIEW_MESSAGE = 2131297365;
  public static final int VIEW_DISMISS_BUTTON = 2131297367;
  public static final int VIEW_TITLE = 2131297368;
}
