/*
 * Stand-in for the push SDK's stored registration (the push SDK is not served). Nothing registers
 * with a push server here, so the registration secret stays empty.
 */
package xa;

import android.content.Context;

public final class PushConfigManager {
    private static PushConfigManager instance;

    public final Store store = new Store();

    public static synchronized PushConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new PushConfigManager();
        }
        return instance;
    }

    public static final class Store {
        public String regSecret;
    }
}
