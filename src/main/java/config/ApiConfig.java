package config;

import com.google.android.gms.internal.measurement.GlobalSettings;

/** The base URL relative API paths are joined to, as set at start-up. */
public final class ApiConfig {
    public static String baseUrl = GlobalSettings.baseUrl;

    private ApiConfig() {
    }
}
