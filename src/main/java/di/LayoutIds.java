/*
 * Holds one int constant, exposed as the static field value.
 */
package di;

public final class LayoutIds {
    public static final int value = 2131492995;
}
