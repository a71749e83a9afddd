/*
 * Holds two integer padding constants, one small and one larger.
 */
package app.res;

public class IntConstants {
    public static final int PADDING_SMALL = 7;

    public static final int PADDING_LARGE = 10;
}
