package com.lzy.okgo.request;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/** A POST of a given body, telling the upload's progress. */
public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private RequestBody requestBody = RequestBody.create(new byte[0]);

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upRequestBody(RequestBody body) {
        requestBody = body;
        return this;
    }

    /** The body given to upRequestBody is sent as it is, multipart or not. */
    public PostRequest<T> isMultipart(boolean multipart) {
        return this;
    }

    @Override
    protected RequestBody body(AbsCallback<T> callback) {
        RequestBody inner = requestBody;
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return inner.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return inner.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long done;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        done += byteCount;
                        Progress progress = new Progress(done, total);
                        // A progress is posted for every write, where OkGo's progress body paces
                        // its updates by time.
                        post(() -> callback.uploadProgress(progress));
                    }
                });
                inner.writeTo(counting);
                counting.flush();
            }
        };
    }
}
