/*
 * Subclasses return false to let AppLogger also print the event to the system log.
 */
package logging;

/**
 * Receives the app's log events first; returning true marks an event as handled, so it is not
 * written to the system log.
 */
public abstract class AppLoggerCallback {

    public abstract boolean onEvent(int code, String description);
}
