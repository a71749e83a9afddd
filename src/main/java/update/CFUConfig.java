/*
 * Holds the update-check settings as a lazily created singleton: activity, app version, delegate
 * and an optional locale override. startCheck chooses a locale, passes everything to
 * CFUManager.init, then calls checkForUpdate, so setDelegate and setContext must come first.
 * CFUManager writes versionInfo after each fetch, and CFUWsHandler reads it; dismissDialog acts on
 * CFUManager's static dialog.
 */
package update;

import android.app.Activity;
import android.app.Dialog;

import com.garvirio.corelib.controller.CLCoreDelegate;
import com.garvirio.corelib.model.CFUVersionInfo;

import java.util.Locale;

public class CFUConfig {

    private static CFUConfig instance;
    private Activity activity;
    private String appVersion;
    /**
     * Written by CFUManager after each fetch; null until the first connected check runs.
     */
    public CFUVersionInfo versionInfo;
    public String localeOverride;
    private CLCoreDelegate delegate = null;

    private CFUConfig() {
    }

    /**
     * Builds language and country joined by an underscore, for example "fr_FR". An empty country
     * gives "fr_". Any exception falls back to "en_US".
     */
    private String getLocaleCode() {
        try {
            String result = null;
            result = Locale.getDefault().getLanguage()
                    + "_" + Locale.getDefault().getCountry();
            String locale = Locale.getDefault().toString();
            return result;
        }
        catch (Exception e) {
            e.printStackTrace();
            return "en_US";
        }
    }

    public static CFUConfig getInstance() {
        if (instance == null)
            instance = new CFUConfig();
        return instance;
    }


    public void setContext(Activity ctx,String app_version) {
        this.activity = ctx;
        appVersion = app_version;
    }

    /**
     * Starts the update check, using the locale override when set and the device locale otherwise.
     */
    public void startCheck() {
        String localeToCheck;

        // A null or empty override falls through to the device locale here.
        // CFUManager.fetchUpdateInfo, however, prefers the override whenever it is non-null.
        if(getInstance().getLocaleOverride()!= null && getInstance().getLocaleOverride().length() > 0)
            localeToCheck = getInstance().getLocaleOverride();
        else
            localeToCheck = getLocaleCode();

        CFUManager.getInstance().init(activity,localeToCheck,appVersion, delegate);
        CFUManager.getInstance().checkForUpdate(activity);
    }

    /**
     * The dialog is static in CFUManager, so this dismisses whichever update popup was built last.
     * Exceptions are only printed.
     */
    public void dismissDialog() {
        try {
            Dialog dialog = CFUManager.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getLocaleOverride() {
        return localeOverride;
    }

    public void setDelegate(CLCoreDelegate delegate){
        this.delegate = delegate;
    }
}
