/*
 * Builds the filter that registers a receiver for the search tab's clear action, returning a fresh
 * filter on each call.
 */
package searchutil;

import android.content.IntentFilter;

/**
 * The broadcast the search screen listens to: MainActivity sends it when the search tab is reset
 * to its root.
 */
public final class ActionFilters {
    public static IntentFilter getIntentFilter() {
        return new IntentFilter("com.garvirio.CLEAR_SEARCH");
    }
}
