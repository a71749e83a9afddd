/*
 * Turns each received clear broadcast into a call on the search screen that empties its field.
 */
package searchutil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.garvirio.searchmodule.ui.SearchHomeFragment;

/**
 * Receives the search tab's clear broadcast (ActionFilters) and empties the search field of its
 * screen.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    private final Fragment fragment;

    public ConnectivityReceiver(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The intent is not inspected, so any broadcast matching the registered filter clears the
     * field. The fragment must be a SearchHomeFragment, or the cast fails.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ((SearchHomeFragment) fragment).clearSearchText();
    }
}
