/*
 * Funnels the app's analytics calls through one eagerly created singleton. Each method builds a
 * fresh Bundle and hands it to FirebaseAnalytics.logEvent, so no state is kept between calls.
 * trackEvent and sendEvent only forward to logEvent. The content methods differ from it only in
 * their parameter keys.
 */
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

    /**
     * The category becomes the Firebase event name, and action and label go in under the keys
     * "action" and "label".
     */
    public void logEvent(FirebaseAnalytics analytics, String category, String action, String label) {
        if (analytics == null) return;
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putString("label", label);
        analytics.logEvent(category, params);
    }

    /** logEvent under the names the welcome, terms and home screens call it by. */
    public void trackEvent(FirebaseAnalytics analytics, String category, String action, String label) {
        logEvent(analytics, category, action, label);
    }

    /**
     * Forwards unchanged to logEvent, as trackEvent does, so all three names log identical events.
     */
    public void sendEvent(FirebaseAnalytics analytics, String category, String action, String label) {
        logEvent(analytics, category, action, label);
    }

    /** An event named eventName (e.g. new content viewed) with the section title. */
    public void sendContentEvent(FirebaseAnalytics analytics, String eventName, String sectionTitle) {
        if (analytics == null) return;
        Bundle params = new Bundle();
        params.putString("section", sectionTitle);
        analytics.logEvent(eventName, params);
    }

    /**
     * Like sendContentEvent, plus a second key, "sub_section", for the sub-section title; a null
     * analytics again sends nothing.
     */
    public void trackContentViewed(FirebaseAnalytics analytics, String eventName, String sectionTitle, String subTitle) {
        if (analytics == null) return;
        Bundle params = new Bundle();
        params.putString("section", sectionTitle);
        params.putString("sub_section", subTitle);
        analytics.logEvent(eventName, params);
    }
}
