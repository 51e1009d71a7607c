package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.RequestBody;

/** A request built in steps, run on OkGo's client; its callback hears it on the main thread. */
public abstract class Request<T, R extends Request> {
    private static final Handler main = new Handler(Looper.getMainLooper());
    protected final String url;
    protected Object tag;
    protected final Headers.Builder headers = new Headers.Builder();

    protected Request(String url) {
        this.url = url;
    }

    public static void post(Runnable r) {
        main.post(r);
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        if (value != null) headers.set(key, value);
        return (R) this;
    }

    /** The request body, or null for a request without one. */
    protected abstract RequestBody body(AbsCallback<T> callback);

    public void execute(AbsCallback<T> callback) {
        RequestBody body = body(callback);
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).headers(headers.build())
                .tag(tag).method(body == null ? "GET" : "POST", body).build();
        // A failed call goes straight to onError, where OkGo by default retries it first and also
        // calls onStart and onFinish, neither of which this stub has.
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> callback.onError(new Response<>(null, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + " " + r.message());
                    T result = callback.convertResponse(r);
                    post(() -> callback.onSuccess(new Response<>(result, null)));
                } catch (Exception e) {
                    post(() -> callback.onError(new Response<>(null, e)));
                }
            }
        });
    }
}
