package analytics;

import android.os.Bundle;

import connector.AnalyticsHub;

import eventlog.BlockingEventLogger;
import eventlog.ConnectorEventLogger;
import eventlog.EventDispatcher;
import eventlog.EventLogger;
import eventlog.UnavailableEventLogger;

import handlers.EventHandler;
import handlers.HandlerSource;
import handlers.PlaceholderHandlerSource;

import inject.DeferredValue;
import inject.ValueProvider;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Hands out an event logger and a listener source that work before the connector is available.
 * Once it arrives and a listener registers, both switch to a dispatcher and a blocking logger.
 */
public class AnalyticsConnectorHolder {

  private final DeferredValue<AnalyticsHub> connectorProvider;

  // Starts as a placeholder; listeners added meanwhile are also kept in pendingListeners and
  // handed to the dispatcher once the connector becomes available.
  private volatile HandlerSource analyticsHandler;
  private final List<EventHandler> pendingListeners;
  private volatile EventLogger eventLogger;

  public AnalyticsConnectorHolder(DeferredValue<AnalyticsHub> analyticsConnector) {
    this(analyticsConnector, new PlaceholderHandlerSource(), new UnavailableEventLogger());
  }

  public AnalyticsConnectorHolder(
      DeferredValue<AnalyticsHub> analyticsConnector,
      HandlerSource analyticsHandler,
      EventLogger eventLogger
  ) {
    this.connectorProvider = analyticsConnector;
    this.analyticsHandler = analyticsHandler;
    this.pendingListeners = new ArrayList<>();
    this.eventLogger = eventLogger;
    // Subscribes last, so every field is assigned before onConnectorAvailable can run.
    subscribeAnalyticsConnector();
  }

  private void subscribeAnalyticsConnector() {
    connectorProvider.whenAvailable(e -> AnalyticsConnectorHolder.this.onConnectorAvailable(e));
  }

  private void logEvent(String event, Bundle args) {
    eventLogger.logEvent(event, args);
  }

  /** Registers a listener, remembering it while the connector is not yet available. */
  private void addAnalyticsListener(EventHandler listener) {
    synchronized (this) {
      // Listeners added while the placeholder is in place are also kept, so they can be replayed
      // into the dispatcher. After the swap they go only to the dispatcher.
      if (analyticsHandler instanceof PlaceholderHandlerSource) {
        pendingListeners.add(listener);
      }
      analyticsHandler.register(listener);
    }
  }

  private void onConnectorAvailable(ValueProvider<AnalyticsHub> connector) {
    Logger.getLogger().debug("AnalyticsConnector now available.");
    AnalyticsHub analyticsConnector = connector.get();
    ConnectorEventLogger wrapper = new ConnectorEventLogger(analyticsConnector);
    AnalyticsListener listener = new AnalyticsListener();
    // If neither origin registers, the placeholder handler and the unavailable logger stay in
    // place.
    if (registerListener(analyticsConnector, listener) != null) {
      Logger.getLogger().debug("Registered Firebase Analytics listener.");
      EventDispatcher handler = new EventDispatcher();
      // Wraps the connector logger with a 500 ms timeout.
      BlockingEventLogger logger =
          new BlockingEventLogger(
              wrapper, 500, TimeUnit.MILLISECONDS);
      // Uses the same lock as addAnalyticsListener. A listener added at the same time therefore
      // lands in pendingListeners before the replay, or on the new dispatcher after it.
      synchronized (this) {
        for (EventHandler pendingListener : pendingListeners) {
          handler.register(pendingListener);
        }
        // Events whose origin is "clx" go to the blocking logger, and all others go to the
        // dispatcher (see AnalyticsListener.routeEvent).
        listener.setDefaultLogger(handler);
        listener.setCrashlyticsLogger(logger);
        this.analyticsHandler = handler;
        this.eventLogger = logger;
      }
    } else {
      Logger.getLogger().warn("Could not register Firebase Analytics listener; a listener is already registered.");
    }
  }

  /**
   * Attempts to register the {@link AnalyticsListener} under the "clx" or "crash" origin, and
   * returns a non-null handle if registration was successful.
   */
  private static AnalyticsHub.Registration registerListener(
      AnalyticsHub connector, AnalyticsListener listener) {
    AnalyticsHub.Registration answer =
        connector.registerListener("clx", listener);
    // A null result means registration failed. The "crash" origin is the fallback, and null from
    // both means no listener is registered.
    if (answer == null) {
      Logger.getLogger().debug("Could not register AnalyticsConnectorListener with Crashlytics origin.");
      answer = connector.registerListener("crash", listener);
      if (answer != null) {
        Logger.getLogger()
            .warn(
                "A new version of the Google Analytics for Firebase SDK is now available. For"
                    + " improved performance and compatibility with Crashlytics, please update to"
                    + " the latest version.");
      }
    }

    return answer;
  }

  public EventLogger getEventLogger() {
    // The lambda reads eventLogger on each call, so a caller keeping it follows the later swap.
    return ((event, args) -> logEvent(event, args));
  }

  public HandlerSource getAnalyticsListener() {
    return (e -> AnalyticsConnectorHolder.this.addAnalyticsListener(e));
  }
}
