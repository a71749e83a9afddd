/*
 * The callbacks carry no arguments, not even the touched view.
 */
package listeners;

/**
 * Touches on a section header inside an expanded nested-list row: pressed, released, held.
 */
public interface NestedItemActionListener {
    void onPress();

    void onRelease();

    void onLongPress();
}
