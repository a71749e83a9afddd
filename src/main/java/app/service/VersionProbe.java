package app.service;

import kotlin.KotlinVersion;

public final class VersionProbe {

    // Returns null when the runtime class is not on the classpath.
    public static String readVersion() {
        // Reading the field loads the class, so a missing class surfaces here as an error rather
        // than at startup.
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
