/*
 * Holds a single int constant, published as the static field value.
 */
package di;

public final class ViewIds {
    public static final int value = 2131296510;
}
