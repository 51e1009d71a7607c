package http;

import java.util.Map;

import callback.RequestCallback;
import request.ApiRequest;

/** Fills a request with its path, parameters, reply class and callback. */
public final class HttpClient {
    public <T> ApiRequest<T> build(ApiRequest<T> request, String url, Map<String, ?> params, Class<? extends T> cls, RequestCallback<T> callback) {
        return request.setup(url, params, cls, callback);
    }
}
