package app.welcome;

import android.app.Activity;

import com.garvirio.corelib.controller.CLCoreDelegate;

import java.util.Locale;

/**
 * The class that provides the central responsibility of the welcome screen implementation.
 *
 * <p> This is simply a facade for the {@link WelcomeDialog} class functionality.
 */
public class WelcomeStarter {
    private static WelcomeStarter instance = null;

    /**
     * Builds a new instance.
     *
     * <p> This is private to prevent instantiation. Use {@link #getInstance()} instead to make
     * sure you're not dealing with more than 1 instance.
     */
    private WelcomeStarter() {
    }

    /**
     * Handed to the welcome dialog on each start, so set it before calling start.
     */
    private CLCoreDelegate delegate = null;

    public static WelcomeStarter getInstance() {
        if (instance == null) {
            instance = new WelcomeStarter();
        }

        return instance;
    }

    /**
     * Calling this method will take care of using the welcome dialog to show a popup.
     *
     * @param activity  The activity context for displaying the welcome dialog.
     * @param app_version The version of the app for the customized dialog.
     */
    public void start(Activity activity, String app_version) {
        // The locale string is computed twice, once for logging and once for init.
        System.out.println("getDeviceLanguage()   :  " + getDeviceLanguage2());
        WelcomeDialog.getInstance().init(activity, getDeviceLanguage2(), app_version, delegate);
        // Runs after init so the fetch uses the values just stored.
        WelcomeDialog.getInstance().fetchAndShow(activity);
    }

    /**
     * Returns the default locale as its ISO language and country codes joined by an underscore.
     */
    public String getDeviceLanguage2() { // in this case, the format is en_GB
        try {
            String ISOlanguage = Locale.getDefault().getLanguage();
            String ISOCountry = Locale.getDefault().getCountry();
            String s = Locale.getDefault().toString();

            String result = ISOlanguage + "_" + ISOCountry;
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned only when reading the default locale throws.
        return "en_US";
    }

    public void setDelegate(CLCoreDelegate delegate) {
        this.delegate = delegate;
    }
}
