/*
 * Declares a callback that takes an item position and a Boolean state.
 */
package app.ui;

public interface ItemToggleListener {
    void onItemToggled(int position, Boolean state);
}
