package videocache;

/**
 * Stand-in for the video proxy cache: no local caching proxy runs here, so a video is played from
 * its own URL.
 */
public final class ProxyCache {
    public String getProxyUrl(String url) {
        return url;
    }

    public static final class Holder {
        public static final ProxyCache INSTANCE = new ProxyCache();
    }
}
