/*
 * OkHttp interceptor that adds no-cache to every request. On a 401 reply, when a username and
 * password are stored, it logs in again synchronously and replays the request with the new bearer
 * token. The login request itself is returned unchanged, so a failed login cannot trigger another
 * login.
 */
package com.syvilio.tabscanap.net.config;

import android.text.TextUtils;

import com.blankj.utilcode.util.CloseUtils;
import com.syvilio.tabscanap.bean.net.LoginBodyBean;
import com.syvilio.tabscanap.bean.net.Token;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.UserUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import network.FileUploader;

public class TokenInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // The builder keeps the no-cache header and is reused later for the retried request.
        Response response = chain.proceed(builder.header("Cache-Control", "no-cache").build());
        // Both credentials must be non-empty; otherwise the 401 goes back to the caller untouched.
        boolean needRefreshToken = response.code() == 401 && !TextUtils.isEmpty(UserUtils.getUsername()) && !TextUtils.isEmpty(UserUtils.getPassword());
        if (needRefreshToken) {
            int debugFlag = AppConstants.debugFlag;
            request = chain.request().newBuilder().header("Cache-Control", "no-cache").build();
            //请求登陆时 不能触发自动登陆 否则会无限循环
            if (request.url().toString().contains("api/authenticate")) {
                return response;
            }
            boolean login = false;
            try {
                LoginBodyBean bodyBean = new LoginBodyBean(UserUtils.getUsername(), UserUtils.getPassword());
                if (!TextUtils.isEmpty(UserUtils.getSnCode())) {
                    bodyBean.snCode = UserUtils.getSnCode();
                    bodyBean.testCode = UserUtils.getTestCode();
                }
                // Synchronous Retrofit call on the interceptor's thread; an IOException or any
                // code other than 200 leaves login false, and the original 401 is returned.
                retrofit2.Response<Token> loginResponse = FileUploader.getInstance().getApi().login(bodyBean).execute();
                if (loginResponse.code() == 200) {
                    // Stored with the "Bearer " prefix, so getToken can be placed in the
                    // Authorization header as is.
                    UserUtils.setToken("Bearer " + loginResponse.body().getId_token());
                    login = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (login) {
                // The 401 response is closed before proceeding a second time, which releases its
                // connection.
                CloseUtils.closeIO(response);
                // Removing before adding makes the new token the only Authorization header on the
                // replay.
                return chain.proceed(builder.removeHeader("Authorization")
                        .addHeader("Authorization", UserUtils.getToken()).build());
            }
        }
        return response;
    }
}
