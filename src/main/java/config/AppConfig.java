/*
 * Gathers fixed keys and endpoints. The static values are read directly or packed by
 * garvirioPlusConfig into an MPlusConfig, while the scope and connection name go through the eager
 * singleton. The MPlus base URL and the Auth0 domain can each be replaced by a JVM system
 * property, and otherwise fall back to a built-in value.
 */
package config;

import android.content.Context;

import com.elsevier.education.NurseGuideApp.R;

/**
 * App settings that the start-up code reads.
 */
public final class AppConfig {

    /**
     * Base URL of the MPlus web service, ending with "/". It points at this machine, where the
     * stand-in server of stubs/ answers (the system property mplus.baseUrl, as the README's run
     * sets it); set it before the MPlus services start.
     */
    public static String mplusBaseUrl = System.getProperty("mplus.baseUrl", "http://localhost:8090/");

    /**
     * Domain of the Auth0 tenant the app signs in with (host, or host:port). The system property
     * auth0.domain points it at this machine, where the stand-in server of stubs/ answers;
     * without it, the com_auth0_domain resource. Read when the Auth0 account is built.
     */
    public static String auth0Domain(Context context) {
        // The default is evaluated before the lookup, so the string resource is read on every
        // call, even when the property is set. context must therefore never be null.
        return System.getProperty("auth0.domain", context.getString(R.string.com_auth0_domain));
    }

    /** Signing key of the MPlus requests (placeholder). */
    private static final String MPLUS_AUTH_KEY = "mplus-local-key";

    /** Client id of the app's Auth0 application (placeholder). */
    private static final String AUTH0_CLIENT_ID = "auth0-client-placeholder";

    /** Base64 of the Pendo API key (placeholder). */
    private static final String ENCODED_PENDO_API_KEY = "cGCqTL9pmPibH2Bfl8dsZCE=";

    /** Scope and database connection of the Auth0 login (AuthViewModel.login). */
    private static final String AUTH0_SCOPE = "openid profile email offline_access";
    private static final String AUTH0_DATABASE_NAME = "Username-Password-Authentication";

    /**
     * Created eagerly. The private constructor leaves getInstance as the only way to reach it.
     */
    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getAuth0Scope() {
        return AUTH0_SCOPE;
    }

    public String getAuth0DatabaseName() {
        return AUTH0_DATABASE_NAME;
    }

    public static MPlusConfig garvirioPlusConfig() {
        // mplusBaseUrl is read at call time, so a change made before this call takes effect. The
        // argument order puts the signing key in appId and the base URL in appKey.
        return new MPlusConfig(MPLUS_AUTH_KEY, mplusBaseUrl);
    }

    public static String auth0ClientId() {
        return AUTH0_CLIENT_ID;
    }

    /**
     * Returned exactly as stored, still Base64; nothing here decodes it.
     */
    public static String encodedPendoApiKey() {
        return ENCODED_PENDO_API_KEY;
    }

    /** The pair GarvirioPlusBuilder.init takes: signing key first, then base URL. */
    public static final class MPlusConfig {
        private final String appId;
        private final String appKey;

        /**
         * Package-private, so only code in config, such as garvirioPlusConfig, can build one.
         */
        MPlusConfig(String appId, String appKey) {
            this.appId = appId;
            this.appKey = appKey;
        }

        /**
         * Returns the first constructor argument, which is the signing key when built by
         * garvirioPlusConfig.
         */
        public String appId() {
            return appId;
        }

        /**
         * Returns the second constructor argument, which is the base URL when built by
         * garvirioPlusConfig.
         */
        public String appKey() {
            return appKey;
        }
    }
}
