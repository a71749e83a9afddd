/*
 * Static helpers whose steps differ in one way: addFragment stacks the new step over the frame's
 * current one, while showFragment replaces it. Both set the arguments first and then commit.
 */
package utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elsevier.education.NurseGuideApp.R;

/**
 * The personalisation steps: each is put in the personalisation screen's frame (main_frame) with
 * its arguments, on the back stack when asked.
 */
public final class FragmentTransactions {

    private FragmentTransactions() {
    }

    public static void addFragment(FragmentManager manager, Fragment fragment, boolean addToBackStack, Bundle args) {
        // Arguments must be set before the fragment is added. Null args leave any arguments the
        // fragment already had.
        if (args != null) fragment.setArguments(args);
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction().add(R.id.main_frame, fragment);
        if (addToBackStack) transaction.addToBackStack(null);
        transaction.commit();
    }

    public static void showFragment(FragmentManager manager, Fragment fragment, boolean addToBackStack, Bundle args) {
        if (args != null) fragment.setArguments(args);
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction().replace(R.id.main_frame, fragment);
        // Without the back stack entry, back does not return to the previous step.
        if (addToBackStack) transaction.addToBackStack(null);
        transaction.commit();
    }
}
