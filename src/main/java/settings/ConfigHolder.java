package settings;

/**
 * A configuration value shared by the start-up code; unset until a screen stores one.
 */
public final class ConfigHolder {
    public static Object value;

    private ConfigHolder() {
    }
}
