/*
 * Glide fetcher that downloads a URL's body through OkHttp without blocking the caller. loadData
 * copies the model's URL and headers into a request, stores Glide's callback and enqueues itself.
 * OkHttp then calls onResponse or onFailure, which either wrap the body in a ResponseStream or
 * report an error. cleanup closes the stream and body and drops the callback, and cancel aborts
 * the call in flight, so loadData must run before either has a call or body to act on.
 */
package app.net.okhttp;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import load.DataSource;
import load.HttpException;

import model.UrlModel;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import util.ResponseStream;
import util.ScreenInfo;

/**
 * Fetches an {@link InputStream} using the okhttp library.
 */
public final class OkHttpStreamFetcher implements DataFetcher<InputStream>, Callback {
    public final Call.Factory callFactory;
    public final UrlModel url;
    public ResponseStream stream;
    public ResponseBody responseBody;
    public DataFetcher.DataCallback<? super InputStream> callback;
    /**
     * volatile because cancel can run on another thread than loadData, which assigns it.
     */
    public volatile Call call;

    public OkHttpStreamFetcher(Call.Factory client, UrlModel url) {
        this.callFactory = client;
        this.url = url;
    }

    @Override
    @NonNull
    public final Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public final void loadData(@NonNull Priority priority,
                         @NonNull DataFetcher.DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(url.getUrl());
        for (Map.Entry<String, String> entry : url.headers.getHeaders().entrySet()) {
            requestBuilder.addHeader(entry.getKey(), entry.getValue());
        }

        Request request = requestBuilder.build();
        // Stored before enqueue, because OkHttp may call back on its own thread as soon as the
        // call is queued.
        this.callback = callback;

        call = callFactory.newCall(request);
        call.enqueue(this);
    }

    @Override
    public final void cleanup() {
        try {
            // A failure to close the stream is ignored so that the response body is still closed.
            if (stream != null) stream.close();
        } catch (IOException ignored) {
        }
        if (responseBody != null) responseBody.close();
        callback = null;
    }

    @Override
    public final void cancel() {
        // Read once into a local so the null check and cancel() act on the same call.
        Call local = call;
        if (local != null) local.cancel();
    }

    @Override
    @NonNull
    public final DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException enter) {
        if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", enter);
        }

        callback.onLoadFailed(enter);
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) {
        // Kept even for an unsuccessful response so cleanup can close it.
        responseBody = response.body();
        if (response.isSuccessful()) {
            ResponseBody body = responseBody;
            ScreenInfo.checkNotNull(body);
            // Passed as given; OkHttp reports -1 when the length is unknown.
            long contentLength = body.contentLength();
            InputStream source = responseBody.byteStream();
            stream = new ResponseStream(source, contentLength);
            callback.onDataReady(stream);
        } else {
            // Any status outside 200–299, such as 404, reaches Glide as an HttpException carrying
            // the status message and code.
            callback.onLoadFailed(new HttpException(response.message(), response.code(), null));
        }
    }
}
