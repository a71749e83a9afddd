/*
 * Holds one fixed integer identifier for an icon resource.
 */
package app.res;

public final class IconRes {
  public static final int ICON_CLOSE = 2131230720;
}
