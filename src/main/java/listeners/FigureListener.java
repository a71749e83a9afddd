/*
 * Gives both the tapped view and its adapter position.
 */
package listeners;

import android.view.View;

/**
 * A tapped row of a list, by its position.
 */
public interface FigureListener {
    void onItemClick(View view, int position);
}
