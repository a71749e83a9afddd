/*
 * Gives one lazily created shared instance whose dismissDialogs, which WelcomeDialog.show calls
 * before building a dialog, has an empty body.
 */
package app.welcome;

import android.app.Activity;

public class DialogDismisser {

    private static DialogDismisser instance = null;

    private DialogDismisser() {

    }

    public static DialogDismisser getInstance() {
        if (instance == null) {
            instance = new DialogDismisser();
        }

        return instance;
    }

    public void dismissDialogs(Activity activity) {
    }
}
