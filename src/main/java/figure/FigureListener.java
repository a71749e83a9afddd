/*
 * Implementers get the tapped view itself along with its page position.
 */
package figure;

import android.view.View;

/**
 * A tap on a figure (an image of the full-screen pager) at its position.
 */
public interface FigureListener {
    void onFigureClicked(View view, int position);
}
