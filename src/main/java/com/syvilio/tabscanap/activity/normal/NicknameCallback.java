/*
 * Retrofit callback for a nickname change started from AccountActivity. On success it shows the
 * new nickname, saves it on the stored user and closes the loading dialog. Error responses and
 * network failures also close the dialog, with 401 taking its own path.
 */
package com.syvilio.tabscanap.activity.normal;

import android.text.TextUtils;

import com.syvilio.tabscanap.bean.net.ErrorBodyBean;
import com.syvilio.tabscanap.bean.net.User;
import com.syvilio.tabscanap.util.JsonUtils;
import com.syvilio.tabscanap.util.UserUtils;
import event.RemoveUserEvent;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NicknameCallback implements Callback<ResponseBody> {

    public final AccountActivity activity;
    public final String nickname;

    public NicknameCallback(AccountActivity accountActivity, String str) {
        this.activity = accountActivity;
        this.nickname = str;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        AccountActivity accountActivity = this.activity;
        String str = this.nickname;
        if (!response.isSuccessful()) {
            accountActivity.loadingDialog.dismiss();
            // For 401 the error body is not parsed; a RemoveUserEvent is created instead and the
            // method returns.
            if (response.code() == 401) {
                qc.b_2.b().e(new RemoveUserEvent());
                return;
            }

            ResponseBody errorBody = response.errorBody();
            try {
                // The error body is parsed as ErrorBodyBean JSON, and its title is used only when
                // non-empty; an IOException while reading the body is printed and otherwise
                // ignored.
                ErrorBodyBean bean = JsonUtils.fromJson(errorBody.string(), ErrorBodyBean.class);
                if (!TextUtils.isEmpty(bean.getTitle())) {
                    s9.g_2.d(bean.getTitle());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return;
        }
        try {
            accountActivity.mTvNickname.setText(str);
            User user = UserUtils.getUser();
            // The nickname is written to both the user's extra object and the user itself before
            // saving, so the two copies stay equal.
            user.getExtra().setNickName(str);
            user.setNickName(str);
            UserUtils.saveUser(user);
            accountActivity.loadingDialog.dismiss();
            String string = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable th) {
        this.activity.loadingDialog.dismiss();
    }
}
