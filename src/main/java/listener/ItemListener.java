/*
 * The row arrives typed as Object, so implementers must cast it.
 */
package listener;

/**
 * A long-pressed checklist row, to be added to the favourites.
 */
public interface ItemListener {
    void onAddFavorite(Object item);
}
