/*
 * Declares a callback that takes a String value and a Boolean state.
 */
package app.ui;

public interface StringToggleListener {
    void onStringToggled(String value, Boolean state);
}
