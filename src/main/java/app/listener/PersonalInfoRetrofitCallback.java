/*
 * Handles a server reply whose body is a JSON list of image URLs for the personal screen. The
 * first URL is trimmed to end at the expected suffix and passed to updateHeadImage. Read and parse
 * failures are routed to onFailure, which shows a translated error when one exists. Loading is
 * dismissed only while the activity is not finishing.
 */
package app.listener;

import android.text.TextUtils;

import com.syvilio.tabscanap.activity.obdgo.A1PersonalActivity;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.JsonUtils;
import com.syvilio.tabscanap.util.VersionUtils;

import toast.ToastUtils2;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PersonalInfoRetrofitCallback implements Callback<ResponseBody> {
    public final A1PersonalActivity activity;
    public final String suffix;

    public PersonalInfoRetrofitCallback(A1PersonalActivity activity, String suffix) {
        this.activity = activity;
        this.suffix = suffix;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        int debugLevel = AppConstants.debugLevel;
        if (activity.isFinishing()) {
            return;
        }
        activity.dismissLoading();
        // An unsuccessful HTTP status only dismisses loading, with no toast and no call to
        // onFailure.
        if (response.isSuccessful()) {
            try {
                List<String> images = JsonUtils.toList(response.body().string(), String.class);
                // An empty list makes get(0) throw IndexOutOfBoundsException. With suffix ".png",
                // "a/b.png?t=5" becomes "a/b.png". If the suffix is absent, indexOf gives -1 and
                // substring throws StringIndexOutOfBoundsException, a subclass, so both cases
                // reach onFailure.
                String nurl = images.get(0);
                // keep the returned URL only up to and including the expected suffix
                nurl = nurl.substring(0, nurl.indexOf(suffix)) + suffix;
                A1PersonalActivity.updateHeadImage(activity, nurl);
            } catch (IOException | IndexOutOfBoundsException e) {
                e.printStackTrace();
                onFailure(call, e);
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable throwable) {
        // The toast is shown even when the activity is finishing; only the dismissal of loading is
        // skipped.
        String translationErrorMsg = VersionUtils.getErrorMessage(throwable.toString());
        if (!TextUtils.isEmpty(translationErrorMsg)) {
            ToastUtils2.show(translationErrorMsg);
        }
        if (activity.isFinishing()) {
            return;
        }
        activity.dismissLoading();
    }
}
