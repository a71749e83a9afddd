/*
 * All methods are static and share one callback. register replaces it, and passing null sends
 * every event back to the system log.
 */
package logging;

import android.util.Log;

/**
 * App log: each event goes to the registered callback, and to the system log unless the callback
 * handled it. The codes are the android.util.Log priorities.
 */
public final class AppLogger {

    private static AppLoggerCallback callback;

    private AppLogger() {
    }

    public static void register(AppLoggerCallback appLoggerCallback) {
        callback = appLoggerCallback;
    }

    public static void logValue(String name, String value) {
        // String.valueOf turns a null value into the text "null" instead of failing.
        log(Log.DEBUG, name, String.valueOf(value));
    }

    public static void logMessage(String tag, String message) {
        log(Log.INFO, tag, message);
    }

    private static void log(int code, String tag, String text) {
        // The callback gets the tag and text joined: logMessage("Sync", "done") passes "Sync:
        // done" at INFO priority. Returning false also writes the event to the system log.
        if (callback == null || !callback.onEvent(code, tag + ": " + text)) {
            Log.println(code, tag, text);
        }
    }
}
