package app.service;

import kj.g_2;

public final class VersionProbe {

    // Returns null when the runtime class is not on the classpath.
    public static String readVersion() {
        // Reading the field loads the class, so a missing class surfaces here as an error rather
        // than at startup.
        try {
            return g_2.t0.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
