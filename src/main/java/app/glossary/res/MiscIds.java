/*
 * Names two fixed integer ids as static constants, with no state.
 */
package app.glossary.res;

public final class MiscIds {
    public static final int primaryId = 2131034879;
    public static final int secondaryId = 2131034900;
}
