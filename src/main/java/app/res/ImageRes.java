/*
 * Holds one fixed integer identifier for an image resource.
 */
package app.res;

public final class ImageRes {
  public static final int IMAGE_LOGO = 2131165625;
}
