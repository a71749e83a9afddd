/*
 * Called by NestedListAdapter with the tapped item after each single tap.
 */
package com.garvirio.nestedlistmodule.ui;

import book.LegacySectionModel;

interface ItemClickListener {
    void onItemClick(LegacySectionModel item );
}
