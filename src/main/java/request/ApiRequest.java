/*
 * Holds one HTTP call in fields filled by setup and the setters. execute builds an OkHttp request,
 * enqueues it on a shared client and posts each outcome back to the main thread. build picks the
 * full URL, the Authorization header, query or JSON parameters and the verb. The response handler
 * either saves the body to downloadPath or parses it in succeeded. deliver dismisses any loading
 * dialog, then runs the outcome followed by onFinish, so onStart comes first and onFinish last.
 */
package request;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.GlobalSettings;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.syvilio.tabscanap.net.config.TokenInterceptor;
import com.syvilio.tabscanap.util.UserUtils;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.common.util.CommonUtils;
import callback.RequestCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One request to the backend. A relative path is joined to the base URL (GlobalSettings.baseUrl); the reply goes
 * to the callback on the main thread.
 */
public class ApiRequest<T> {
    /**
     * Values for method; any other value is sent as GET.
     */
    public static final int GET = 0, POST = 1, PUT = 2, DELETE = 3;
    /**
     * Values for paramType: PARAMS_JSON sends params as a JSON body, and any other value puts them
     * in the query string.
     */
    public static final int PARAMS_QUERY = 1, PARAMS_JSON = 2;

    /**
     * One client is shared by all requests, so connections are pooled. The token interceptor runs
     * on each call, and connects and reads time out after 30 seconds.
     */
    static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new TokenInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    /**
     * Posts results to the main looper, so callbacks may touch views.
     */
    static final Handler mainHandler = new Handler(Looper.getMainLooper());
    static final Gson gson = new Gson();

    public String url;
    public Map<String, ?> params;
    public Class<? extends T> cls;
    public RequestCallback<T> callback;
    public int method = GET;
    public int paramType = PARAMS_QUERY;
    /** When set and no authorization was given, the stored token is sent. */
    public boolean needAuth;
    /** Shown while the request runs; dismissed when it ends. */
    public Dialog loadingDialog;
    /** When set, the reply body is saved to this file. */
    public String downloadPath;
    /**
     * An explicit header value; when non-empty, it wins over needAuth.
     */
    private String authorization;

    /** Fills in a request; the path may be relative to the base URL. */
    public ApiRequest<T> setup(String url, Map<String, ?> params, Class<? extends T> cls, RequestCallback<T> callback) {
        this.url = url;
        this.params = params;
        this.cls = cls;
        this.callback = callback;
        return this;
    }

    /** The Authorization header value, "Bearer …" as stored at login. */
    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setToken(String token) {
        setAuthorization(token);
    }

    public void send() {
        execute();
    }

    public void b() {
        execute();
    }

    public void execute() {
        // onStart runs on the caller's thread before the request is built. Every later callback
        // runs on the main thread.
        if (callback != null) {
            callback.onStart();
        }
        Request request;
        // A malformed URL or unusable params throw while building. They are reported through
        // onError and onFinish rather than escaping execute.
        try {
            request = build();
        } catch (RuntimeException e) {
            deliver(() -> failed(String.valueOf(e.getMessage())));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Timeouts surface as InterruptedIOException subclasses and pick the timeout
                // message; anything else picks the connection message. The exception's own text is
                // used only when the chosen message is null.
                String msg = e instanceof InterruptedIOException ? CommonUtils.timeoutMessage : CommonUtils.connectErrorMessage;
                deliver(() -> failed(msg == null ? String.valueOf(e.getMessage()) : msg));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response on every path, so the body is read here
                // on the network thread. The posted lambdas only use the already-read text and the
                // status.
                try (Response r = response) {
                    // Only a successful reply is saved. An error reply with downloadPath set falls
                    // through to onHttpError like any other.
                    if (r.isSuccessful() && downloadPath != null) {
                        File file = new File(downloadPath);
                        // A bare file name has no parent, so a folder is made only when a parent
                        // exists.
                        if (file.getParentFile() != null) {
                            file.getParentFile().mkdirs();
                        }
                        // The whole body is read into memory before writing, and an existing file
                        // is overwritten.
                        Files.write(file.toPath(), r.body().bytes());
                        // The saved File is passed as the result through an unchecked cast to T,
                        // with the path in place of the raw body.
                        deliver(() -> callback.onSuccess((T) file, downloadPath));
                        return;
                    }
                    // A missing body counts as empty text, which succeeded turns into onEmpty.
                    String body = r.body() == null ? "" : r.body().string();
                    deliver(() -> {
                        if (r.isSuccessful()) {
                            succeeded(body);
                        } else {
                            // Non-2xx replies go to onHttpError with the status code, a title from
                            // a JSON body when present, and the raw body.
                            callback.onHttpError(r.code(), errorTitle(body, r.message()), body);
                        }
                    });
                } catch (IOException | RuntimeException e) {
                    // Read and save failures end in onError with the exception's text.
                    deliver(() -> failed(String.valueOf(e.getMessage())));
                }
            }
        });
    }

    private Request build() {
        // A URL starting with http, https included, is used as is. Otherwise the base URL is
        // joined without a separator, e.g. "api/obdgo-pro-vehicle-functions-list" is appended
        // directly, so the base must end in a slash or the path must start with one.
        String full = url.startsWith("http") ? url : GlobalSettings.baseUrl + url;
        Request.Builder builder = new Request.Builder();
        // An explicit authorization comes first, then the stored token when needAuth is set, else
        // no header. An empty value at either step sends no header.
        String auth = !TextUtils.isEmpty(authorization) ? authorization : needAuth ? UserUtils.getToken() : null;
        if (!TextUtils.isEmpty(auth)) {
            builder.header("Authorization", auth);
        }
        RequestBody body = null;
        HttpUrl.Builder httpUrl = HttpUrl.get(full).newBuilder();
        if (paramType == PARAMS_JSON) {
            // The whole map is serialized as the body, and a null map is sent as {}.
            body = RequestBody.create(gson.toJson(params == null ? Map.of() : params), MediaType.get("application/json; charset=utf-8"));
        } else if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                // Null values are dropped rather than sent as the text "null". Other values use
                // String.valueOf, and the builder percent-encodes them.
                if (e.getValue() != null) {
                    httpUrl.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        String verb = method == POST ? "POST" : method == PUT ? "PUT" : method == DELETE ? "DELETE" : "GET";
        // OkHttp requires a body for POST and PUT, so they get an empty one when no JSON was set.
        // GET and DELETE with query params go without.
        if (body == null && (method == POST || method == PUT)) {
            body = RequestBody.create(new byte[0]);
        }
        return builder.url(httpUrl.build()).method(verb, body).build();
    }

    private void succeeded(String body) {
        String text = body.trim();
        // A blank body, the JSON null and an empty array all count as no data and go to onEmpty
        // unparsed. An empty object "{}" is not among them and is parsed.
        if (text.isEmpty() || text.equals("null") || text.equals("[]")) {
            callback.onEmpty();
        } else if (cls == null || cls == String.class) {
            callback.onSuccess((T) body, body);
        } else if (text.startsWith("[")) {
            List<T> list = (List<T>) gson.fromJson(text, TypeToken.getParameterized(List.class, cls).getType());
            callback.onListSuccess(body, list);
        } else {
            // Anything else is parsed as a single cls object.
            callback.onSuccess(gson.fromJson(text, cls), body);
        }
    }

    private void failed(String msg) {
        callback.onError(msg);
    }

    /** The title of a JSON error body, else the status line's message. */
    private static String errorTitle(String body, String fallback) {
        // Any parse failure, or a title that is an object or array, falls back to the status
        // message; e.g. {"title":"Not found"} yields "Not found".
        try {
            JsonElement e = JsonParser.parseString(body);
            if (e.isJsonObject() && e.getAsJsonObject().has("title")) {
                return e.getAsJsonObject().get("title").getAsString();
            }
        } catch (RuntimeException ignored) {
        }
        return fallback;
    }

    private void deliver(Runnable outcome) {
        mainHandler.post(() -> {
            // The dialog closes before the callback runs, and it closes even when there is no
            // callback.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Without a callback nothing else runs; with one, onFinish follows right after the
            // outcome.
            if (callback != null) {
                outcome.run();
                callback.onFinish();
            }
        });
    }
}
