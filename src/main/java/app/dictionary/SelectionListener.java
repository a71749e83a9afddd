/*
 * Callback fired when a catalog Constant is chosen from a list.
 */
package app.dictionary;

import catalog.Constant;

public interface SelectionListener {
    void onSelect( Constant item );
}
