package api;

import http.HttpClient;

/** The client requests are built with. */
public final class ApiClient {
    public static final HttpClient httpClient = new HttpClient();

    private ApiClient() {
    }
}
