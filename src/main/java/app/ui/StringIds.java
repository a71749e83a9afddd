/*
 * Names one fixed integer id for a string as a constant.
 */
package app.ui;

public final class StringIds {
    public static final int appNameId = 2131820574;
}
