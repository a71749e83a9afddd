/*
 * An eagerly built singleton whose getLink returns the same fixed address on every call; it reads
 * no settings or resources.
 */
package helpers;

/**
 * The web address of the revision cards that the home screen opens (a placeholder of this build).
 */
public final class ConfigProvider {

    private static final ConfigProvider INSTANCE = new ConfigProvider();

    private ConfigProvider() {
    }

    public static ConfigProvider getInstance() {
        return INSTANCE;
    }

    public String getLink() {
        return "https://nurseguide.example.org/revision";
    }
}
