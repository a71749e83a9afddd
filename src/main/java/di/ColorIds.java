/*
 * Holds a single int constant, published as the static field value.
 */
package di;

public final class ColorIds {
    public static final int value = 2131034156;
}
