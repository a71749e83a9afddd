package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends the app's analytics events to Firebase: an event named by its category with the action
 * and label, or a viewed-content event with the section and sub-section titles. Without a
 * FirebaseAnalytics instance nothing is sent.
 */
public final class AnalyticsDispatcher {

    private static final AnalyticsDispatcher INSTANCE = new AnalyticsDispatcher();

    private AnalyticsDispatcher() {
    }

    public static AnalyticsDispatcher getInstance() {
        return INSTANCE;
    }

    public void logEvent(FirebaseAnalytics analytics, String category, String action, String label) {
        if (analytics == null) return;
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putString("label", label);
        analytics.logEvent(category, params);
    }

    public void trackContentViewed(FirebaseAnalytics analytics, String eventName, String sectionTitle, String subTitle) {
        if (analytics == null) return;
        Bundle params = new Bundle();
        params.putString("section", sectionTitle);
        params.putString("sub_section", subTitle);
        analytics.logEvent(eventName, params);
    }
}
