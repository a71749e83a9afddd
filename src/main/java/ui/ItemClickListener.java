/*
 * Callback for a clicked item, passing its view, position, spell text and a correctness flag.
 */
package ui;

import android.view.View;

public interface ItemClickListener {
        void onItemClick(View view, int position, String spell, boolean isCorrect);
}
