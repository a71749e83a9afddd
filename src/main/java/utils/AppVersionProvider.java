/*
 * Reads the app's own PackageInfo afresh on each call and exposes its version name and code.
 */
package utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version name and code, from the package manager.
 */
public final class AppVersionProvider {

    private static final AppVersionProvider INSTANCE = new AppVersionProvider();

    private AppVersionProvider() {
    }

    public static AppVersionProvider getInstance() {
        return INSTANCE;
    }

    public String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    public int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    private PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up the running app's own package is not expected to fail. The checked
            // exception is rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
