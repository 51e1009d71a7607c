/*
 * Drives password reset against the backend: sendVerificationCode or sendEmailCode asks for a
 * code, and resetPassword or resetPasswordByEmail submits that code with the new password. Results
 * reach registered PasswordListener objects through onCodeSent and onResetPasswordSuccess. Each
 * request builds its parameter map, stops silently when ResUtils.isFastClick() reports a rapid
 * repeat, attaches a loading dialog and then executes. The codeType strings also form the last
 * path segment of the code-request URL, so one value names the channel in both calls.
 */
package app.data2;

import androidx.appcompat.widget.ParamAndSqlHelpers;

import request.ApiRequest;
import callback.RequestCallback;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;
import listener.PasswordListener;
import toast.ToastUtils2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Listeners are kept by the inherited registry, and each notification walks the list from
 * snapshotListeners() by index.
 */
public final class PasswordResetPresenter extends ListenerRegistry<PasswordListener> {
    /**
     * Shared instance; the constructor is public, so any other instance would keep its own
     * separate listeners.
     */
    public static final PasswordResetPresenter INSTANCE = new PasswordResetPresenter();
    /**
     * Sent as codeType and appended to "api/code/", which gives "api/code/sms" here and
     * "api/code/email" for the email field.
     */
    public final String smsCodeType;
    public final String emailCodeType;

    public PasswordResetPresenter() {
        this.smsCodeType = "sms";
        this.emailCodeType = "email";
    }

    /**
     * Tells each registered listener that the reset finished; both success callbacks of the reset
     * requests call it.
     */
    public void notifyResetDone() {
        ArrayList<PasswordListener> snapshotListeners = snapshotListeners();
        int size = snapshotListeners.size();
        for (int i = 0; i < size; i++) {
            snapshotListeners.get(i).onResetPasswordSuccess();
        }
    }

    /**
     * Posts code, account and new password to api/account/reset-password, and bySms only changes
     * codeType: true sends "sms", false sends "email". An empty response and a parsed result are
     * handled alike, with a success toast and notifyResetDone, while failures get only the base
     * callback handling.
     */
    public void resetPassword(String account, String newPassword, String code, boolean bySms) {
        HashMap params = ParamAndSqlHelpers.paramMap("code", code);
        if (bySms) {
            params.put("codeType", this.smsCodeType);
        } else {
            params.put("codeType", this.emailCodeType);
        }
        params.put("login", account);
        params.put("newPassword", newPassword);
        // The fast-click check runs after the map is built, and a rejected call makes no request,
        // shows no dialog and sends no notification.
        if (ResUtils.isFastClick()) {
            return;
        }
        ApiRequest request = BackendApi.postJson("api/account/reset-password", params, String.class, new RequestCallback() {
            @Override
            public final void onEmpty() {
                ResUtils.showToast(R.string.reSetPwdSuccess);
                PasswordResetPresenter.this.notifyResetDone();
            }

            @Override
            public final void onFailure(String message) {
                super.onFailure(message);
            }

            @Override
            public final void onResult(Object result, String message) {
                ResUtils.showToast(R.string.reSetPwdSuccess);
                PasswordResetPresenter.this.notifyResetDone();
            }
        });
        // The dialog is stored on the request before execute, so it is in place for the whole run.
        request.loadingDialog = ResUtils.showLoadingDialog(ResUtils.getString(R.string.loading));
        request.execute();
    }

    /**
     * Same request as resetPassword with codeType fixed to "email". On success the account and the
     * new password are saved through UserUtils before listeners are told, so listeners can read
     * the stored values. Failures get only the base handling, because onFailure is not overridden.
     */
    public void resetPasswordByEmail(final String account, final String newPassword, String code) {
        HashMap params = ParamAndSqlHelpers.paramMap("code", code);
        params.put("codeType", this.emailCodeType);
        params.put("login", account);
        params.put("newPassword", newPassword);
        if (ResUtils.isFastClick()) {
            return;
        }
        ApiRequest request = BackendApi.postJson("api/account/reset-password", params, String.class, new RequestCallback() {
            @Override
            public final void onEmpty() {
                UserUtils.saveAccount(account);
                UserUtils.savePassword(newPassword);
                ResUtils.showToast(R.string.reSetPwdSuccess);
                PasswordResetPresenter.this.notifyResetDone();
            }

            @Override
            public final void onResult(Object result, String message) {
                UserUtils.saveAccount(account);
                UserUtils.savePassword(newPassword);
                ResUtils.showToast(R.string.reSetPwdSuccess);
                PasswordResetPresenter.this.notifyResetDone();
            }
        });
        request.loadingDialog = ResUtils.showLoadingDialog(ResUtils.getString(R.string.loading));
        request.execute();
    }

    /**
     * Requests an emailed code with GET api/code/email and userMust set, and platformName is added
     * only after the fast-click check passes. Listeners get onCodeSent only from onEmpty, since
     * onResult does nothing. A failure shows the email toast and tells no listener.
     */
    public void sendEmailCode(String email) {
        HashMap params = ParamAndSqlHelpers.paramMap("email", email);
        String url = "api/code/" + this.emailCodeType;
        params.put("userMust", Boolean.TRUE);
        if (ResUtils.isFastClick()) {
            return;
        }
        params.put("platformName", UserUtils.getPlatformName());
        ApiRequest request = BackendApi.get(url, params, Boolean.class, new RequestCallback() {
            @Override
            public final void onEmpty() {
                int countdown = AppConstants.countdown;
                ArrayList<PasswordListener> snapshotListeners = PasswordResetPresenter.this.snapshotListeners();
                int size = snapshotListeners.size();
                for (int i = 0; i < size; i++) {
                    snapshotListeners.get(i).onCodeSent();
                }
            }

            @Override
            public final void onFailure(String message) {
                String toastText = ResUtils.getString(R.string.email_checkcode_send_fail);
                ToastUtils2.show(toastText);
            }

            @Override
            public final void onResult(Object result, String message) {
            }
        });
        request.loadingDialog = ResUtils.showLoadingDialog(ResUtils.getString(R.string.loading));
        request.execute();
    }

    /**
     * bySms picks both the parameter key and the URL. For example, true gives GET api/code/sms
     * with mobile=account, and false gives api/code/email with email=account. Only onEmpty sends
     * onCodeSent to the listeners.
     */
    public void sendVerificationCode(String account, final boolean bySms) {
        String url;
        HashMap hashMap = new HashMap();
        if (bySms) {
            hashMap.put("mobile", account);
            url = "api/code/" + this.smsCodeType;
        } else {
            hashMap.put("email", account);
            url = "api/code/" + this.emailCodeType;
        }
        hashMap.put("userMust", Boolean.TRUE);
        hashMap.put("platformName", UserUtils.getPlatformName());
        if (ResUtils.isFastClick()) {
            return;
        }
        ApiRequest request = BackendApi.get(url, hashMap, Boolean.class, new RequestCallback() {
            @Override
            public final void onEmpty() {
                int countdown = AppConstants.countdown;
                ArrayList<PasswordListener> snapshotListeners = PasswordResetPresenter.this.snapshotListeners();
                int size = snapshotListeners.size();
                for (int i = 0; i < size; i++) {
                    snapshotListeners.get(i).onCodeSent();
                }
            }

            @Override
            public final void onFailure(String message) {
                String toastText;
                // bySms is final and captured here, so the failure toast names the channel that
                // was requested.
                if (bySms) {
                    toastText = ResUtils.getString(R.string.send_sms_code_fail);
                } else {
                    toastText = ResUtils.getString(R.string.email_checkcode_send_fail);
                }
                ToastUtils2.show(toastText);
            }

            @Override
            public final void onResult(Object result, String message) {
            }
        });
        request.loadingDialog = ResUtils.showLoadingDialog(ResUtils.getString(R.string.loading));
        request.execute();
    }

}
