/*
 * Keeps one process-wide holder, created lazily by getInstance, for a current Activity reference
 * and a status-bar flag. PushHelper copies the flag into the existStatusBar extra of each screen
 * it starts.
 */
package app.push;

import android.app.Activity;

public class ActivityTracker {

    private static ActivityTracker instance;

    public Activity getActivity() {
        return activity;
    }

    private Activity activity;
    /**
     * Stays false until setExistStatusBar is called.
     */
    private boolean existStatusBar = false;

    private ActivityTracker() {
    }

    public boolean isExistStatusBar() {
        return existStatusBar;
    }

    public void setExistStatusBar(boolean existStatusBar) {
        this.existStatusBar = existStatusBar;
    }

    /**
     * Builds the instance on the first call only, so every caller shares the same stored values.
     */
    public static ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    // Intentionally does nothing.
    public void updateStatusBar(boolean isInForground) {
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
}
