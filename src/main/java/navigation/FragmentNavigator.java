/*
 * A lazily created shared instance. replaceFragment swaps whatever fragment the container holds
 * for the given one without adding a back-stack entry, so Back does not restore the previous
 * child.
 */
package navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Puts a child screen into a container of its host (the lab values' A-Z and category lists).
 */
public class FragmentNavigator {
    private static FragmentNavigator instance;

    public static FragmentNavigator getInstance() {
        if (instance == null) {
            instance = new FragmentNavigator();
        }
        return instance;
    }

    public void replaceFragment(FragmentManager fragmentManager, int containerId, Fragment fragment) {
        fragmentManager.beginTransaction().replace(containerId, fragment).commit();
    }
}
