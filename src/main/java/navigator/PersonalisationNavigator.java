/*
 * Each of the four steps receives its arguments as a Bundle.
 */
package navigator;

import android.os.Bundle;

/**
 * The personalisation steps the host screen shows.
 */
public interface PersonalisationNavigator {
    void showCongratulation(Bundle data);

    void showPersonalizationContent(Bundle data);

    void showPersonalization(Bundle data);

    void showCompleteProfile(Bundle data);
}
