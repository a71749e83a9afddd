package com.garvirio.nestedlistmodule.ui;

import book.model.Section2;

/**
 * Notified after a row tap, once the selection has changed.
 */
interface ItemClickListener {
    void onItemClick(Section2 item );
}
