/*
 * Looks up the controller once, when find or forActivity builds a helper, then forwards navigate
 * and navigateUp calls to it. Each find call builds a new helper.
 */
package navigation;

import android.app.Activity;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/**
 * The navigation controller of one of the main screen's tab hosts (main_frag, search_frag,
 * settings_frag, favorites_frag), and the moves the tab screens make with it.
 */
public final class NavigationHelper {

    private final NavController controller;

    private NavigationHelper(NavController controller) {
        this.controller = controller;
    }

    /**
     * Usable on its own when a caller wants the raw NavController; hostId must be the id of a
     * navigation host view in the activity.
     */
    public static NavController getNavController(Activity activity, int hostId) {
        return Navigation.findNavController(activity, hostId);
    }

    public static NavigationHelper find(Activity activity, int hostId) {
        return new NavigationHelper(getNavController(activity, hostId));
    }

    public static NavigationHelper forActivity(Activity activity, int hostId) {
        return find(activity, hostId);
    }

    public void navigate(int destinationId) {
        controller.navigate(destinationId);
    }

    public void navigate(int destinationId, Bundle args) {
        controller.navigate(destinationId, args);
    }

    public void navigateWithArgs(int destinationId, Bundle args) {
        navigate(destinationId, args);
    }

    public boolean navigateUp() {
        // NavController.navigateUp returns false when there is nothing to go up to, so callers can
        // fall back to other handling.
        return controller.navigateUp();
    }
}
