/*
 * Turns connector messages into events for one of two receivers. The "name" string and optional
 * "params" bundle are read from the extras, and the "_o" entry of params picks the receiver. Both
 * receivers start null, so events are dropped until AnalyticsConnectorHolder sets them after
 * registration.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

import com.google.firebase.crashlytics.internal.Logger;

import java.util.Locale;

class AnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {

  /**
   * Receives events whose origin is anything other than "clx", including a missing origin.
   */
  private AnalyticsEventReceiver defaultLogger;
  private AnalyticsEventReceiver crashlyticsLogger;

  /**
   * A null receiver silently discards the event.
   */
  private static void forwardEvent(AnalyticsEventReceiver logger, String name, Bundle params) {
    if (logger == null) {
      return;
    }

    logger.onEvent(name, params);
  }

  private void routeEvent(String name, Bundle params) {
    // Putting "clx" on the left keeps a missing "_o" safe. For example, params without "_o" make
    // getString return null, the comparison is false, and the event goes to defaultLogger.
    AnalyticsEventReceiver logger = "clx".equals(params.getString("_o"))
        ? crashlyticsLogger : defaultLogger;
    forwardEvent(logger, name, params);
  }

  /** Receives an analytics message and routes its event by origin. */
  @Override
  public void onMessageTriggered(int id, Bundle extras) {
    Logger.getLogger()
        .v(
            String.format(
                Locale.US,
                "Analytics listener received message. ID: %d, Extras: %s",
                id,
                extras));
    // Messages without extras or without a name string carry no event and end after the verbose
    // log.
    if (extras == null) {
      return;
    }

    String name = extras.getString("name");
    if (name == null) {
      return;
    }

    Bundle params = extras.getBundle("params");
    if (params == null) {
      // An empty bundle lets routeEvent read "_o" without a null check, so such events still reach
      // defaultLogger.
      params = new Bundle();
    }

    routeEvent(name, params);
  }

  public void setDefaultLogger(AnalyticsEventReceiver logger) {
    this.defaultLogger = logger;
  }

  public void setCrashlyticsLogger(AnalyticsEventReceiver logger) {
    this.crashlyticsLogger = logger;
  }
}
