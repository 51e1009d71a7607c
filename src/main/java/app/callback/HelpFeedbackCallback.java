/*
 * Receives the reply to an upload. A successful response's body text is stored as the activity's
 * imagePath and the feedback is then submitted; an unsuccessful response or a failure only
 * dismisses the activity's dialog.
 */
package app.callback;

import com.syvilio.tabscanap.activity.normal.HelpFeedbackActivity;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HelpFeedbackCallback implements Callback<ResponseBody> {
    public final HelpFeedbackActivity activity;

    public HelpFeedbackCallback(HelpFeedbackActivity helpFeedbackActivity) {
        this.activity = helpFeedbackActivity;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable e) {
        // A destroyed activity is left alone.
        if (!this.activity.isDestroyed()) {
            this.activity.dismissDialog();
        }
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            try {
                this.activity.imagePath = response.body().string();
                this.activity.submitFeedback();
                return;
            } catch (IOException e) {
                e.printStackTrace();
                // A body that cannot be read is handled like a network failure.
                onFailure(call, e);
                return;
            }
        }
        this.activity.dismissDialog();
    }
}
