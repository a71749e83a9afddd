package analytics;

import android.os.Bundle;

import connector.AnalyticsHub;

import eventlog.EventReceiver;

import logging.Logger;

import java.util.Locale;

/**
 * Routes analytics events to one of two receivers. Until a setter is called, events for that
 * receiver are dropped.
 */
class AnalyticsListener implements AnalyticsHub.Listener {

  private EventReceiver defaultLogger;
  private EventReceiver crashlyticsLogger;

  private static void forwardEvent(EventReceiver logger, String name, Bundle params) {
    if (logger == null) {
      return;
    }

    logger.onEvent(name, params);
  }

  private void routeEvent(String name, Bundle params) {
    // A missing "_o" key yields null, which routes to the default logger.
    EventReceiver logger = "clx".equals(params.getString("_o"))
        ? crashlyticsLogger : defaultLogger;
    forwardEvent(logger, name, params);
  }

  /** Receives an analytics message and routes its event by origin. */
  @Override
  public void onMessage(int id, Bundle extras) {
    Logger.getLogger()
        .verbose(
            String.format(
                Locale.US,
                "Analytics listener received message. ID: %d, Extras: %s",
                id,
                extras));
    // Messages without extras or without a "name" are ignored. Missing params become an empty
    // Bundle so routeEvent can read "_o".
    if (extras == null) {
      return;
    }

    String name = extras.getString("name");
    if (name == null) {
      return;
    }

    Bundle params = extras.getBundle("params");
    if (params == null) {
      params = new Bundle();
    }

    routeEvent(name, params);
  }

  public void setDefaultLogger(EventReceiver logger) {
    this.defaultLogger = logger;
  }

  public void setCrashlyticsLogger(EventReceiver logger) {
    this.crashlyticsLogger = logger;
  }
}
