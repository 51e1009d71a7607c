package network;

/**
 * Timeouts of the app's HTTP requests, in milliseconds.
 */
public class RequestConfig {
    public int connectTimeout = 30000;
    public int readTimeout = 30000;
}
