/*
 * Sends one file as a multipart upload with the user's token and reports the outcome to each
 * registered UploadListener. If the response succeeds and its body parses to a non-empty list of
 * strings, each listener gets the first string through sendText. An error status, a parse
 * exception, an empty list or a network failure instead ends in complete() on each listener.
 */
package app.data2;

import com.syvilio.tabscanap.util.JsonUtils;
import com.syvilio.tabscanap.util.UserUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.FileUploader;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uploads a file a feedback message carries (a picture or a log) to the server's file store; the
 * listeners get the stored file's address to send, or complete() when the upload failed.
 */
public final class LogFileManager {
    private static LogFileManager instance;
    public final ArrayList<UploadListener> uploadListeners = new ArrayList<>();

    public static LogFileManager getInstance() {
        if (instance == null) {
            instance = new LogFileManager();
        }
        return instance;
    }

    public void upload(File file) {
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        FileUploader uploader = FileUploader.getInstance();
        uploader.init();
        uploader.apiService.upload(UserUtils.getToken(), "api/ossUpload/files", params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-successful status gives null here and falls through to the failure
                    // path below.
                    List<String> urls = response.isSuccessful() ? JsonUtils.toList(response.body().string(), String.class) : null;
                    if (urls != null && !urls.isEmpty()) {
                        // The loop walks a copy of the list, so a listener may remove itself while
                        // it is being told.
                        for (UploadListener l : new ArrayList<>(uploadListeners)) {
                            l.sendText(urls.get(0));
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A null Throwable is passed, so failed and empty uploads reach the same
                // complete() path as a network error.
                onFailure(call, null);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                for (UploadListener l : new ArrayList<>(uploadListeners)) {
                    l.complete();
                }
            }
        });
    }

    public interface UploadListener {
        /** The upload failed. */
        void complete();

        /** The file was stored at this address. */
        void sendText(String content);
    }
}
