/*
 * Defers Crashlytics' link to an AnalyticsConnector that may become available later. Until it
 * does, breadcrumb listeners go to the placeholder source and events go to the placeholder logger.
 * When the connector arrives, an AnalyticsListener is registered under the "clx" origin, or
 * "crash" if that fails. The placeholders are then replaced by a BreadcrumbAnalyticsEventReceiver
 * and a BlockingAnalyticsEventLogger. The objects returned by getEventLogger and
 * getAnalyticsListener read the current fields on each call, so callers that took them early still
 * reach the replacements. The lock on this instance orders listener registration against that
 * swap.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BlockingAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.BreadcrumbAnalyticsEventReceiver;
import com.google.firebase.crashlytics.internal.analytics.CrashlyticsOriginAnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.analytics.UnavailableAnalyticsEventLogger;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import com.google.firebase.crashlytics.internal.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AnalyticsConnectorHolder {

  /**
   * Subscribed to once, from the constructor; no other member touches it.
   */
  private final Deferred<AnalyticsConnector> connectorProvider;

  // Starts as a placeholder; listeners added meanwhile are also kept in pendingListeners and
  // handed to the dispatcher once the connector becomes available.
  private volatile BreadcrumbSource analyticsHandler;
  /**
   * Guarded by this instance's lock. It stays populated after the swap, but nothing is appended
   * once the handler is no longer a DisabledBreadcrumbSource.
   */
  private final List<BreadcrumbHandler> pendingListeners;
  /**
   * Volatile because logEvent reads it without the lock while onConnectorAvailable may replace it
   * on another thread.
   */
  private volatile AnalyticsEventLogger eventLogger;

  public AnalyticsConnectorHolder(Deferred<AnalyticsConnector> analyticsConnector) {
    this(analyticsConnector, new DisabledBreadcrumbSource(), new UnavailableAnalyticsEventLogger());
  }

  public AnalyticsConnectorHolder(
      Deferred<AnalyticsConnector> analyticsConnector,
      BreadcrumbSource analyticsHandler,
      AnalyticsEventLogger eventLogger
  ) {
    this.connectorProvider = analyticsConnector;
    this.analyticsHandler = analyticsHandler;
    this.pendingListeners = new ArrayList<>();
    this.eventLogger = eventLogger;
    // Runs only after every field is assigned, because onConnectorAvailable reads pendingListeners
    // and overwrites both volatile fields.
    subscribeAnalyticsConnector();
  }

  private void subscribeAnalyticsConnector() {
    connectorProvider.whenAvailable(e -> AnalyticsConnectorHolder.this.onConnectorAvailable(e));
  }

  private void logEvent(String event, Bundle args) {
    eventLogger.logEvent(event, args);
  }

  /** Registers a listener, remembering it while the connector is not yet available. */
  private void addAnalyticsListener(BreadcrumbHandler listener) {
    synchronized (this) {
      // The type check tells whether the swap has happened. Once the handler is a
      // BreadcrumbAnalyticsEventReceiver, listeners go straight to it and are not queued.
      if (analyticsHandler instanceof DisabledBreadcrumbSource) {
        pendingListeners.add(listener);
      }
      // Sharing this lock with the swap block means a concurrent listener is either queued before
      // the copy or registered on the new handler.
      analyticsHandler.registerBreadcrumbHandler(listener);
    }
  }

  private void onConnectorAvailable(Provider<AnalyticsConnector> connector) {
    Logger.getLogger().d("AnalyticsConnector now available.");
    AnalyticsConnector analyticsConnector = connector.get();
    CrashlyticsOriginAnalyticsEventLogger wrapper = new CrashlyticsOriginAnalyticsEventLogger(analyticsConnector);
    AnalyticsListener listener = new AnalyticsListener();
    // A null handle means both origins refused the listener. The holder then keeps its
    // placeholders for good and only logs a warning.
    if (registerListener(analyticsConnector, listener) != null) {
      Logger.getLogger().d("Registered Firebase Analytics listener.");
      BreadcrumbAnalyticsEventReceiver handler = new BreadcrumbAnalyticsEventReceiver();
      // Wraps the connector-backed logger with a 500 millisecond setting.
      BlockingAnalyticsEventLogger logger =
          new BlockingAnalyticsEventLogger(
              wrapper, 500, TimeUnit.MILLISECONDS);
      synchronized (this) {
        // The queued listeners are moved onto the new receiver before it is published, so none
        // added during the wait are lost.
        for (BreadcrumbHandler pendingListener : pendingListeners) {
          handler.registerBreadcrumbHandler(pendingListener);
        }
        // Origin "clx" events go to the blocking logger; every other origin goes to the breadcrumb
        // receiver (see AnalyticsListener.routeEvent).
        listener.setDefaultLogger(handler);
        listener.setCrashlyticsLogger(logger);
        // Publishing happens last so readers of the volatile fields never see a handler that lacks
        // the queued listeners.
        this.analyticsHandler = handler;
        this.eventLogger = logger;
      }
    } else {
      Logger.getLogger().w("Could not register Firebase Analytics listener; a listener is already registered.");
    }
  }

  /**
   * Attempts to register the {@link AnalyticsListener} under the "clx" or "crash" origin, and
   * returns a non-null handle if registration was successful.
   */
  private static AnalyticsConnector.AnalyticsConnectorHandle registerListener(
      AnalyticsConnector connector, AnalyticsListener listener) {
    // The "crash" origin is tried only when "clx" returns null. A non-null answer from the
    // fallback also logs an advice message.
    AnalyticsConnector.AnalyticsConnectorHandle answer =
        connector.registerAnalyticsConnectorListener("clx", listener);
    if (answer == null) {
      Logger.getLogger().d("Could not register AnalyticsConnectorListener with Crashlytics origin.");
      answer = connector.registerAnalyticsConnectorListener("crash", listener);
      if (answer != null) {
        Logger.getLogger()
            .w(
                "A new version of the Google Analytics for Firebase SDK is now available. For"
                    + " improved performance and compatibility with Crashlytics, please update to"
                    + " the latest version.");
      }
    }

    return answer;
  }

  public AnalyticsEventLogger getEventLogger() {
    // The lambda calls logEvent on each use, so it picks up whichever eventLogger is current at
    // that moment, not the one present when getEventLogger ran.
    return ((event, args) -> logEvent(event, args));
  }

  public BreadcrumbSource getAnalyticsListener() {
    // Each registration through this source goes to addAnalyticsListener and so follows the
    // queue-or-forward rule above.
    return (e -> AnalyticsConnectorHolder.this.addAnalyticsListener(e));
  }
}
