/*
 * Names three fixed integer ids for animations as static constants.
 */
package app.glossary.res;

public final class AnimIds {
    public static final int fadeInId = 2131492919;
    public static final int fadeOutId = 2131492955;
    public static final int slideUpId = 2131492970;
}
