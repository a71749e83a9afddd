/*
 * Holds fixed integer identifiers named for title and dismiss strings.
 */
package app.res;

public final class StringRes {
  public static final int STRING_TITLE = 2131820606;
  public static final int STRING_DISMISS = 2131820983;
}
