/*
 * Retrofit callback that takes the first string of a JSON list in the response body and hands it
 * to LogFileManager.save. In the non-raw case the text is cut after the first occurrence of the
 * suffix. Every path ends in LogFileManager.release for the owner. Failures show a toast when a
 * message can be pulled from the throwable.
 */
package app.data2;

import android.text.TextUtils;

import com.syvilio.tabscanap.util.JsonUtils;
import com.syvilio.tabscanap.util.VersionUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import toast.ToastHelper;

/**
 * ResponseBody 回调 — 提取 JSON 列表首项中的数据并交给 {@link LogFileManager} 保存。
 */
public final class ResponseBodyCallback implements Callback<ResponseBody> {

    public final LogFileManager owner;
    public final boolean raw;
    public final String suffix;

    public ResponseBodyCallback(LogFileManager owner, String suffix) {
        this.owner = owner;
        // The only constructor sets raw to false, so the suffix-trimming branch below is the one
        // taken.
        this.raw = false;
        this.suffix = suffix;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A response outside the 2xx range releases the owner and saves nothing.
        if (!response.isSuccessful()) {
            LogFileManager.release(owner);
            return;
        }
        try {
            String content = (String) JsonUtils.parseList(response.body().string(), String.class).get(0);
            if (raw) {
                LogFileManager.save(owner, content);
            } else {
                int result = content.indexOf(suffix);
                // Keeps the text up to and including the first match: content "a.log.tmp" with
                // suffix ".log" gives "a.log". Without a match the whole string is saved.
                LogFileManager.save(owner, result < 0 ? content : content.substring(0, result) + suffix);
            }
        } catch (IOException e) {
            e.printStackTrace();
            onFailure(call, e);
        } finally {
            // Runs after a save and after the IOException path alike.
            LogFileManager.release(owner);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        String msg = VersionUtils.extractMessage(t.toString());
        // The message comes from the throwable's toString. An empty result skips the toast, and
        // the owner is released on both branches.
        if (TextUtils.isEmpty(msg)) {
            LogFileManager.release(owner);
        } else {
            ToastHelper.show(msg);
            LogFileManager.release(owner);
        }
    }
}
