/*
 * Static pass-throughs to BackendApi. get and request both build the same GET request from a path,
 * parameters, a result class and a callback, and isEmpty uses BackendApi's null-or-empty check.
 */
package app.data2;

import com.xiaomi.push.BackendApi;

import java.util.Collection;
import java.util.Map;

import callback.RequestCallback;
import request.ApiRequest;

/** GET requests to the backend, as {@link BackendApi#get} builds them. */
public final class NetRequest {
    private NetRequest() {
    }

    public static <T> ApiRequest<T> get(String path, Map<String, ?> params, Class<? extends T> cls, RequestCallback<T> callback) {
        return BackendApi.get(path, params, cls, callback);
    }

    /**
     * Makes exactly the same call as get.
     */
    public static <T> ApiRequest<T> request(String path, Map<String, ?> params, Class<? extends T> cls, RequestCallback<T> callback) {
        return BackendApi.get(path, params, cls, callback);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return BackendApi.isNullOrEmpty(collection);
    }
}
