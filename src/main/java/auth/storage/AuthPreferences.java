/*
 * Stores authentication, analytics and onboarding state in one private SharedPreferences file,
 * reached through a lazily created shared instance. Metadata maps are converted to JSON strings
 * with Gson when saved and parsed back when read. Flags, strings and a per-account content version
 * are stored directly under fixed keys. Every save uses apply(), which updates the in-memory
 * values at once and writes to disk in the background. Most accessors catch any exception, log it
 * under the tag "exceptions" and return a default, but the content-version and main-screen flag
 * methods let exceptions propagate.
 */
package auth.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Manages authentication-related data stored in SharedPreferences.
 * This includes metadata, registration status, and onboarding flags.
 */
public class AuthPreferences {

    // Static instance for singleton pattern
    private static AuthPreferences instance;

    // Lock object for thread safety
    private static final Object lock = new Object();

    // SharedPreferences instance
    private SharedPreferences prefs;

    // region Private Constructor

    private AuthPreferences(final Context context) {
        // Holds the shared lock while opening the preferences file; MODE_PRIVATE limits access to
        // the file to this app.
        synchronized (lock) {
            prefs = context.getSharedPreferences("Auth0 Shared Preference", Context.MODE_PRIVATE);
        }
    }

    // region Singleton Access

    public static AuthPreferences getInstance(final Context context) {
        // Creates the instance on the first call only; later calls return that same instance
        // whatever context they pass, so the preferences opened from the first caller's context
        // are reused.
        if (instance == null) {
            instance = new AuthPreferences(context);
        }
        return instance;
    }

    // endregion

    // region Auth0 Metadata

    public Map<String, Object> getAuth0MetaData() {
        try {
            // Reads the stored JSON and falls back to an empty string when nothing has been saved.
            // The TypeToken carries the Map<String, Object> generic type that Gson needs, so JSON
            // numbers are parsed as Double.
            final String auth0Metadata = prefs.getString("auth metadata shared preference", "");
            final Gson gson = new Gson();
            final Type type = new TypeToken<Map<String, Object>>() {
            }.getType();
            return gson.fromJson(auth0Metadata, type);
        } catch (Exception e) {
            // Reached when the JSON is malformed or the key holds a value of another type; the
            // caller then gets a new empty HashMap.
            Log.e("exceptions", "getAuth0MetaData: " + e.getMessage(), e);
            return new HashMap<>();
        }
    }

    public void saveAuth0MetaData(final Map<String, Object> auth0Metadata) {
        try {
            final SharedPreferences.Editor edit = prefs.edit();
            final Gson gson = new Gson();
            // Gson serializes the whole map, so saving replaces any earlier map under this key
            // rather than merging with it.
            final String json = gson.toJson(auth0Metadata);
            edit.putString("auth metadata shared preference", json);
            edit.apply();
        } catch (Exception e) {
            Log.e("exceptions", "saveAuth0MetaData: " + e.getMessage(), e);
        }
    }

    // endregion

    // region Analytics Metadata

    public Map<String, String> getAnalyticsMetaData() {
        try {
            // Follows the same pattern as the map reader above but with string values. Example:
            // saving {"plan":"free"} stores that JSON text, and reading it back gives a map with
            // that one entry.
            final String analyticsMetaData = prefs.getString("analytics metadata shared preference", "");
            final Gson gson = new Gson();
            final Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            return gson.fromJson(analyticsMetaData, type);
        } catch (Exception e) {
            Log.e("exceptions", "getAnalyticsMetaData: " + e.getMessage(), e);
            return new HashMap<>();
        }
    }

    public void saveAnalyticsMetaData(final Map<String, String> analyticsMetaData) {
        try {
            final SharedPreferences.Editor edit = prefs.edit();
            final Gson gson = new Gson();
            final String json = gson.toJson(analyticsMetaData);
            edit.putString("analytics metadata shared preference", json);
            edit.apply();
        } catch (Exception e) {
            Log.e("exceptions", "saveAnalyticsMetaData: " + e.getMessage(), e);
        }
    }

    // endregion

    // region Pendo Metadata

    public Map<String, String> getPendoMetaData() {
        try {
            // Uses its own key and the same parse-or-empty-map fallback as the other metadata
            // readers.
            final String pendoMetaData = prefs.getString("pendo metadata shared preference", "");
            final Gson gson = new Gson();
            final Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            return gson.fromJson(pendoMetaData, type);
        } catch (Exception e) {
            Log.e("exceptions", "getPendoMetaData: " + e.getMessage(), e);
            return new HashMap<>();
        }
    }

    public void savePendoMetaData(final Map<String, String> pendoMetaData) {
        try {
            final SharedPreferences.Editor edit = prefs.edit();
            final Gson gson = new Gson();
            final String json = gson.toJson(pendoMetaData);
            edit.putString("pendo metadata shared preference", json);
            edit.apply();
        } catch (Exception e) {
            Log.e("exceptions", "savePendoMetaData: " + e.getMessage(), e);
        }
    }

    // endregion

    // region Registration and Onboarding Preferences

    public boolean getHasSkippedRegistration() {
        try {
            return prefs.getBoolean("skipped register shared preference", false);
        } catch (Exception e) {
            Log.e("exceptions", "getHasSkippedRegistration: " + e.getMessage(), e);
            return false;
        }
    }

    /**
     * apply() returns before the disk write finishes, but reads in this process see the new value
     * at once.
     */
    public void saveHasSkippedRegistration(final boolean hasSkippedRegistration) {
        try {
            final SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("skipped register shared preference", hasSkippedRegistration);
            edit.apply();
        } catch (Exception e) {
            Log.e("exceptions", "saveHasSkippedRegistration: " + e.getMessage(), e);
        }
    }

    public boolean getFirstTimeOpened() {
        try {
            // A key that was never written reads as true; an exception while reading returns
            // false.
            return prefs.getBoolean("first time opened", true);
        } catch (Exception e) {
            Log.e("exceptions", "getFirstTimeOpened: " + e.getMessage(), e);
            return false;
        }
    }

    public void saveFirstTimeOpened(final boolean isfirstTimeOpened) {
        try {
            final SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("first time opened", isfirstTimeOpened);
            edit.apply();
        } catch (Exception e) {
            Log.e("exceptions", "saveFirstTimeOpened: " + e.getMessage(), e);
        }
    }

    public boolean getIsFirstTimeOnBoarding() {
        try {
            return prefs.getBoolean("first time on boarding", false);
        } catch (Exception e) {
            Log.e("exceptions", "getIsFirstTimeOnBoarding: " + e.getMessage(), e);
            return false;
        }
    }

    public void saveIsFirstTimeOnBoarding(final boolean isFirstTime) {
        try {
            final SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("first time on boarding", isFirstTime);
            edit.apply();
        } catch (Exception e) {
            Log.e("exceptions", "saveIsFirstTimeOnBoarding: " + e.getMessage(), e);
        }
    }

    public boolean getIsOpenedOnBoarding() {
        try {
            return prefs.getBoolean("opened on boarding", false);
        } catch (Exception e) {
            Log.e("exceptions", "getIsOpenedOnBoarding: " + e.getMessage(), e);
            return false;
        }
    }

    public void saveIsOpenedOnBoarding(final boolean isOpenedOnBoarding) {
        try {
            final SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("opened on boarding", isOpenedOnBoarding);
            edit.apply();
        } catch (Exception e) {
            Log.e("exceptions", "saveIsOpenedOnBoarding: " + e.getMessage(), e);
        }
    }

    public String getOldVersion() {
        try {
            // Returns an empty string both when no version was saved and when reading fails, so
            // callers cannot tell these two cases apart.
            return prefs.getString("old version", "");
        } catch (Exception e) {
            Log.e("exceptions", "getOldVersion: " + e.getMessage(), e);
            return "";
        }
    }

    public void saveOldVersion(final String version) {
        try {
            final SharedPreferences.Editor edit = prefs.edit();
            edit.putString("old version", version);
            edit.apply();
        } catch (Exception e) {
            Log.e("exceptions", "saveOldVersion: " + e.getMessage(), e);
        }
    }

    public void saveFirstInstalled(final boolean isFirstTimeInstalled) {
        try {
            final SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("first time instal", isFirstTimeInstalled);
            edit.apply();
        } catch (Exception e) {
            Log.e("exceptions", "saveFirstInstalled: " + e.getMessage(), e);
        }
    }

    public int getNewContentVersion(final String accountUuid) {
        // Builds the key from the fixed prefix followed by the account UUID, so each account keeps
        // its own version. For account "abc" the key is the prefix plus "abc", and an account with
        // nothing saved reads 0. A null UUID is appended as the text "null". This method has no
        // try/catch.
        return prefs.getInt("version new content shared preference" + accountUuid, 0);
    }

    public void saveNewContentVersion(final String accountUuid, final int currentVersion) {
        final SharedPreferences.Editor editor = prefs.edit();
        // Must use the same prefix and UUID as getNewContentVersion, or the value will not be
        // found.
        editor.putInt("version new content shared preference" + accountUuid, currentVersion);
        editor.apply();
    }
    //endregion

    public boolean getTagRedirectionOfCompleteProfile() {
        try {
            // Defaults to false until saveRedirectionOfCompleteProfileTag writes the same key.
            return prefs.getBoolean("tag redirection shared preference", false);
        } catch (Exception e) {
            Log.e("exceptions", "getTagRedirectionOfCompleteProfile: " + e.getMessage(), e);
            return false;
        }
    }

    public void saveRedirectionOfCompleteProfileTag(final boolean tagRedirectionOfCompleteProfile) {
        try {
            final SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean("tag redirection shared preference", tagRedirectionOfCompleteProfile);
            edit.apply();
        } catch (Exception e) {
            Log.e("exceptions", "saveRedirectionOfCompleteProfileTag: " + e.getMessage(), e);
        }
    }


    public void savehasSkippedOptin(final boolean hasSkippedOptin) {
        try {
            final SharedPreferences.Editor edit = prefs.edit();
            // Writes under its own key; if the editor throws, the exception is logged and the
            // value is not saved.
            edit.putBoolean("skipped optin shared preference", hasSkippedOptin);
            edit.apply();
        } catch (Exception e) {
            Log.e("exceptions", "savehasSkippedOptin: " + e.getMessage(), e);
        }
    }

    // region Main screen start flags (first start of version 2, what's new)

    /** False until the main screen's first start of version 2 has run. */
    public boolean getFirstTime() {
        return prefs.getBoolean("first time", false);
    }

    public void saveFirstTime(final boolean firstTime) {
        // Chains edit, put and apply in one expression with no exception handling, so any failure
        // reaches the caller.
        prefs.edit().putBoolean("first time", firstTime).apply();
    }

    /** True until an update clears it. */
    public boolean getFirstTimeEnteringV2() {
        return prefs.getBoolean("first time entering V2", true);
    }

    public void saveFirstTimeEnteringV2(final boolean firstTimeEnteringV2) {
        prefs.edit().putBoolean("first time entering V2", firstTimeEnteringV2).apply();
    }

    public void saveShowWhatsNew(final boolean showWhatsNew) {
        // Follows the same single apply() write as the other main-screen flags, with no fallback.
        prefs.edit().putBoolean("show what's new", showWhatsNew).apply();
    }

    // endregion
}
