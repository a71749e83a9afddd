/*
 * Callback for an action on a list item. The item is passed as an untyped Object.
 */
package app.dictionary;

public interface ClickListener {
    void onAction( Object item );
}
