/*
 * Holds one fixed integer identifier for an animator resource.
 */
package app.res;

public final class AnimatorRes {
  public static final int ANIMATOR_FADE = 2131034187;
}
