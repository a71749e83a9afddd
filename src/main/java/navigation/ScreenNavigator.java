/*
 * A static-only helper. Each navigate call creates a new sign-in screen for NO_CONTENT_UL and
 * passes it to FragmentReplacer's add, together with the activity's support fragment manager and
 * the given container id.
 */
package navigation;

import androidx.fragment.app.FragmentActivity;

import com.garvirio.nurseguide.ui.authentification.SignInULFragment;

import screens.ContentScreenType;
import utils.FragmentReplacer;

/**
 * The step after the terms on the sign-in path: the sign-in screen, which goes straight to the
 * login, is added over the terms with a back-stack entry, which its back press pops.
 */
public final class ScreenNavigator {

    private ScreenNavigator() {
    }

    public static void navigate(FragmentActivity activity, int containerId) {
        FragmentReplacer.getInstance().add(activity.getSupportFragmentManager(), containerId,
                SignInULFragment.newInstance(ContentScreenType.NO_CONTENT_UL));
    }
}
