/*
 * One shared instance that wraps single-step fragment transactions; replaceFragment is an alias of
 * replace.
 */
package utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Places a screen in a container: replace swaps the container's content, add puts the screen on
 * top and on the back stack, so back returns to the one below.
 */
public final class FragmentReplacer {

    private static final FragmentReplacer INSTANCE = new FragmentReplacer();

    private FragmentReplacer() {
    }

    public static FragmentReplacer getInstance() {
        return INSTANCE;
    }

    public void replace(FragmentManager manager, int containerId, Fragment fragment) {
        // The replaced screen is not put on the back stack, so back does not restore it. commit
        // runs asynchronously and throws if the host's state is already saved.
        manager.beginTransaction().replace(containerId, fragment).commit();
    }

    public void replaceFragment(FragmentManager manager, int containerId, Fragment fragment) {
        replace(manager, containerId, fragment);
    }

    public void add(FragmentManager manager, int containerId, Fragment fragment) {
        // The back stack entry has no name, so it can only be popped in order.
        manager.beginTransaction().add(containerId, fragment).addToBackStack(null).commit();
    }
}
