package app.dictionary;

import catalog.Constant2;

/**
 * Called with the chosen catalog constant.
 */
public interface SelectionListener {
    void onSelect( Constant2 item );
}
