package config;

/** API settings. */
public final class AppConfig {
    /** The prefix of every backend path. */
    public static final String PREFIX = "api/";
    public static String value;

    private AppConfig() {
    }
}
