/*
 * Sends a login request with the credentials plus language and device details. On success it
 * stores the token and account data, refreshes garage and vehicle data, and then tells every
 * LoginContract listener onLoginSuccess. On failure it either sends onLoginError to the listeners
 * or falls back to the RequestCallback defaults and a toast. The choice depends on silentMode,
 * which is read when the response arrives rather than when login is called.
 */
package app.data2;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.bean.net.Token;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.util.VersionUtils;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;

import java.util.HashMap;

import request.ApiRequest;
import app.common.util.CommonUtils;
import car.CarInfoPresenter;
import config.AppConfig;
import contract.LoginContract;
import callback.RequestCallback;

/**
 * 管理登录操作，持有 {@link LoginContract} 监听器。
 *
 * <p>支持静默模式（{@link #silentMode}），静默模式下登录错误交给监听者处理，不弹出提示。
 * 登录成功后保存账号信息，并刷新车库、车型等数据。
 */
public final class LoginManager extends ListenerRegistry<LoginContract> {

    public static LoginManager instance;

    /** 静默模式标志，为 true 时登录错误通知给监听者，而不弹出提示 */
    public boolean silentMode;


    /**
     * 获取单例实例。
     *
     * @return 全局唯一的 LoginManager 实例
     */
    public static LoginManager getInstance() {
        // The instance is created lazily on the first call, with no locking.
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }


    /**
     * 执行登录请求。
     *
     * @param username 用户名
     * @param password 密码
     */
    public final void login(@Nullable String username, @Nullable String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("password", password);
        map.put("language", UserUtils.getLanguage());
        map.put("appName", "OBDGOPRO");
        map.put("appVersion", "1.0.50");
        // The device model is the brand and board name joined by a space.
        map.put("appModel", Build.BRAND + " " + Build.BOARD);
        map.put("systemVersion", Build.VERSION.RELEASE);
        ApiRequest request = BackendApi.authenticate(map,
                new RequestCallback() {
                    @Override
                    public void onHttpError(int statusCode, String msg, String originalErrorInfo) {
                        // Any HTTP error clears the stored password before the status is examined.
                        UserUtils.setPassword("");
                        // Only 401 is treated as a wrong password; other statuses go to the
                        // superclass handler.
                        if (statusCode == 401) {
                            if (silentMode) {
                                String msgTip = ResUtils.getString(R.string.pwd_error);
                                for (var listener : snapshotListeners()) {
                                    listener.onLoginError(msgTip);
                                }
                            } else {
                                ResUtils.showToast(R.string.pwd_error);
                            }
                        } else {
                            super.onHttpError(statusCode, msg, originalErrorInfo);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (silentMode) {
                            String msgTip = VersionUtils.parseError(msg);
                            // In silent mode, an error whose parsed text is empty reaches no
                            // listener and shows nothing.
                            if (!TextUtils.isEmpty(msgTip)) {
                                for (var listener : snapshotListeners()) {
                                    listener.onLoginError(msgTip);
                                }
                            }
                        } else {
                            super.onError(msg);
                        }
                    }

                    @Override
                    public void onSuccess(Object data, String success) {
                        // The token is stored with the Bearer prefix used in authorization
                        // headers.
                        UserUtils.setToken("Bearer " + ((Token) data).getId_token());
                        UserUtils.setUsername(username);
                        UserUtils.setPassword(password);
                        CommonUtils.fetchAccountInfo();
                        UserUtils.setLoggedIn(true);
                        // 重置积分缓存
                        SPUtils.getInstance().put("SumIntegral", 0);
                        String configValue = AppConfig.value;
                        // These refreshes run after the token and the logged-in flag have been
                        // stored.
                        GarageManager.instance.refreshGarages(true);
                        CarInfoPresenter model = VehicleSelector.INSTANCE.carInfoStore;
                        model.loadSavedCar();
                        if (UserUtils.isLoggedIn()) {
                            model.model.refresh();
                        }
                        // Listeners hear of success only after all the account state above has
                        // been saved.
                        for (var listener : snapshotListeners()){
                            listener.onLoginSuccess();
                        }
                    }
                });
        // The loading dialog is attached to the request before execute starts it.
        request.loadingDialog = ResUtils.showLoading(ResUtils.getString(R.string.logining));
        request.execute();
    }

}
