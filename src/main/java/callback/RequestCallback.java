package callback;

import android.text.TextUtils;

import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

/**
 * What the caller of a request hears, always on the main thread: onStart, then one outcome (an
 * object reply, a list reply, an empty reply or a failure), then onFinish.
 *
 * <p>Callers name the same outcome in several ways. Each name's default hands the outcome on to the
 * next name of the same chain, so a caller overrides the name it uses, and calling super hands it
 * on. A failure ends in onFail, which shows the server's message.
 */
public class RequestCallback<T> {

    public void onStart() {
    }

    /** A reply holding one object, parsed into the requested class; json is the raw reply. */
    public void onSuccess(T data, String json) {
        onResult(data, json);
    }

    public void onResult(T data, String json) {
        onTypedSuccess(data, json);
    }

    public void onTypedSuccess(T data, String json) {
        onAuthorized(data, json);
    }

    public void onAuthorized(T data, String json) {
        onLoginSuccess(data, json);
    }

    public void onLoginSuccess(T data, String json) {
    }

    /** A reply holding a non-empty JSON array. */
    public void onListSuccess(String json, List<T> list) {
        onListResult(json, list);
    }

    public void onListResult(String json, List<T> list) {
        onSuccess(json, list);
    }

    public void onSuccess(String json, List<T> list) {
    }

    /** A reply without content: no body, null or an empty array. */
    public void onEmpty() {
        onSuccess();
    }

    public void onSuccess() {
        onNoData();
    }

    public void onNoData() {
        onComplete();
    }

    /** A reply with an error status; msg is the title of the error body, json the raw body. */
    public void onHttpError(int code, String msg, String json) {
        onError(code, msg, json);
    }

    public void onError(int code, String msg, String json) {
        onLoginFailed(code, msg, json);
    }

    public void onLoginFailed(int code, String msg, String json) {
        if (code == 501) {
            onNotSupported();
        } else {
            onError(msg);
        }
    }

    /** The server does not offer what was asked for (status 501). */
    public void onNotSupported() {
        onError(ResUtils.getString(R.string.http_not_supported));
    }

    /** Any failure, with a message that can be shown: the server's, or why no reply came. */
    public void onError(String msg) {
        onFailure(msg);
    }

    public void onFailure(String msg) {
        onFail(msg);
    }

    public void onFail(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ResUtils.showToast(msg);
        }
    }

    /** The request is over, whatever its outcome. */
    public void onFinish() {
    }

    /** The last name of an empty reply. */
    public void onComplete() {
    }
}
