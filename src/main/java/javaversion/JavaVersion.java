package javaversion;

/**
 * Utility class for getting the Java version currently running on the JVM.
 */
public class JavaVersion {

    /**
     * Computed once, when the class loads.
     */
    private final static int javaVersion = parseJavaVersion();

    private static int parseJavaVersion() {
        String version = System.getProperty("java.version");
        // "1.8.0_292" splits to ["1","8","0","292"]; the major is 1, so the result is 8. "11.0.2"
        // gives 11.
        String[] versionParts = version.split("[._]");
        int major = Integer.parseInt(versionParts[0]);
        if (major == 1 && versionParts.length > 1) {
            return Integer.parseInt(versionParts[1]);
        }
        return major;
    }

    /**
     * Returns the major Java version, e.g. 6, 7, 8 or 9.
     */
    public static int getJavaVersion() {
        return javaVersion;
    }

    /**
     * Whether the current Java version is Java 9 or later.
     */
    public static boolean isJava9OrLater()
    {
        return javaVersion >= 9;
    }
}
