// Stand-in for the Pendo analytics SDK (not on the registries): only the members PendoTracker
// calls. It keeps the visitor in memory and sends nothing anywhere.
package sdk.pendo.io;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public final class Pendo {

    private static String visitorId;
    private static final Map<Object, Object> visitorData = new HashMap<>();

    private Pendo() {
    }

    public static final class PendoInitParams {
        private String visitorId;
        private Map<?, ?> visitorData;
        private PendoPhasesCallbackInterface callback;

        public void setVisitorId(String visitorId) {
            this.visitorId = visitorId;
        }

        public void setVisitorData(Map<?, ?> visitorData) {
            this.visitorData = visitorData;
        }

        public void setCallbackInterface(PendoPhasesCallbackInterface callback) {
            this.callback = callback;
        }
    }

    /** Takes the visitor from the params and reports the init phases; an empty key fails. */
    public static void initSDK(Application application, String apiKey, PendoInitParams params) {
        if (params.callback != null) {
            params.callback.onInitStarted();
        }
        if (apiKey == null || apiKey.isEmpty()) {
            if (params.callback != null) {
                params.callback.onInitFailed();
            }
            return;
        }
        switchVisitor(params.visitorId, null, params.visitorData, null);
        if (params.callback != null) {
            params.callback.onInitComplete();
        }
    }

    /** Sets the current visitor and merges the given visitor fields into its data. */
    public static synchronized void switchVisitor(String visitorId, String accountId, Map<?, ?> visitorData, Map<?, ?> accountData) {
        if (visitorId == null || !visitorId.equals(Pendo.visitorId)) {
            Pendo.visitorData.clear();
        }
        Pendo.visitorId = visitorId;
        // accountId and accountData are never read, so any account passed here is dropped, while
        // the real SDK ties the visitor to that account.
        if (visitorData != null) {
            Pendo.visitorData.putAll(visitorData);
        }
    }

    public static synchronized void clearVisitor() {
        visitorId = null;
        visitorData.clear();
    }
}
