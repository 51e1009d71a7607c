package e7;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The services known to the process, by name.
 */
public final class ServiceRegistry {
    public static final Map<String, ServiceProvider> services = new ConcurrentHashMap<>();

    private ServiceRegistry() {
    }
}
