package config;

import com.google.android.gms.internal.measurement.w5_2;

/** The base URL relative API paths are joined to, as set at start-up. */
public final class ApiConfig {
    public static String baseUrl = w5_2.k;

    private ApiConfig() {
    }
}
