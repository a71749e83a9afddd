/*
 * Callback from the search lists' rows to their screen, where position is the tapped row's index
 * in its list.
 */
package searchutil;

import android.view.View;

/**
 * Told which row of a search list was tapped (the row, or its delete control), or that a locked
 * row was.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onLockedItemClicked();
}
