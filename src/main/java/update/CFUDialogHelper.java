/*
 * Lazily created singleton whose attachActivity hook CFUManager.showUpdateDialog calls before
 * building each update dialog.
 */
package update;

import android.app.Activity;

public class CFUDialogHelper {
    private static CFUDialogHelper instance;
    private CFUDialogHelper() {
    }

    public static CFUDialogHelper getInstance() {
        if (instance == null) {
            instance = new CFUDialogHelper();
        }

        return instance;
    }

    public void attachActivity(Activity activity) {
    }

}
