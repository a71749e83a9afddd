/*
 * Holds an index constant of 0 and a fixed two-element int array.
 */
package di;

public final class ResIdArrayHolder {
    public static final int zeroIndex = 0;

    public static final int[] valueIds = new int[] {
            2130903845, 2130904249
    };
}
