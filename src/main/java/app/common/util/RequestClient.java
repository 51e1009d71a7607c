package app.common.util;

/** The shared client of hand-built requests. */
public final class RequestClient {
    public static final RequestClient instance = new RequestClient();

    private RequestClient() {
    }
}
