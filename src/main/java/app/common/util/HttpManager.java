package app.common.util;

import java.util.Map;

import callback.RequestCallback;
import request.ApiRequest;

/** Fills in hand-built requests, which then take their token and run. */
public final class HttpManager {
    public static final HttpManager api = new HttpManager();

    private HttpManager() {
    }

    public <T> ApiRequest<T> prepare(ApiRequest<T> request, String path, Map<String, ?> params, Class<? extends T> cls, RequestCallback<T> callback) {
        return request.setup(path, params, cls, callback);
    }
}
