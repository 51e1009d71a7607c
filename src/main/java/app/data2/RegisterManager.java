/*
 * Runs registration in two steps. sendVerificationCode asks the server to send a code by SMS or
 * email, and register then posts the account, code and password together with the matching code
 * type. Results reach RegisterView listeners, either directly or through RegisterCallback. The
 * checkingName flag moves error handling from the base class to field-level messages.
 */
package app.data2;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.syvilio.tabscanap.bean.net.RegisterBean;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.VersionUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;
import ui.RegisterView;
import request.ApiRequest;
import callback.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class RegisterManager extends ScreenInfo<RegisterView> {
  public static RegisterManager instance;
  /**
   * Used both as the suffix of the code endpoint and as the codeType value sent on register, so
   * the two calls name the channel the same way.
   */
  public final String smsType = "sms";
  public final String emailType = "email";

  public static RegisterManager getInstance() {
    if (instance == null) {
      instance = new RegisterManager();
    }
    return instance;
  }

  /**
   * When true, error messages from both requests are parsed and shown on form fields instead of
   * going through the base callback's error handling.
   */
  public boolean checkingName = false;

  /**
   * Static so that RegisterCallback can push a field error through this manager's listeners.
   */
  public static void notifyListeners(RegisterManager manager, RegisterView.Field field,
      String content) {
    ArrayList<RegisterView> views = manager.getListeners();
    for (int i = 0; i < views.size(); i++) {
      views.get(i).showFieldError(field, content);
    }
  }

  public void sendVerificationCode(String account, boolean forPhone) {
    String url;
    Map<String, Object> params = new HashMap<>();
    if (forPhone) {
      params.put("mobile", account);
      // For a phone, the account is sent as mobile to api/code/sms; otherwise it is sent as email
      // to api/code/email.
      url = "api/code/" + smsType;
    } else {
      params.put("email", account);
      url = "api/code/" + emailType;
    }
    params.put("userMust", Boolean.FALSE);
    params.put("platformName", UserUtils.getPlatformName());
    ApiRequest<String> request =
        BackendApi.get(url, params, String.class, new RequestCallback<String>() {
          @Override
          public void onEmpty() {
            ArrayList<RegisterView> views = getListeners();
            for (int i = 0; i < views.size(); i++) {
              views.get(i).onCodeSent();
            }
          }

          @Override
          public void onError(String msg) {
            if (checkingName) {
              String errorMsg = VersionUtils.parseErrorMessage(msg);
              if (!TextUtils.isEmpty(errorMsg)) {
                // Errors from the code request are always shown on the name field.
                notifyListeners(RegisterManager.this, RegisterView.Field.NAME, errorMsg);
              }
            } else {
              super.onError(msg);
            }
          }

          @Override
          public void onSuccess(String data, String msg) {
            // the response body is not used
          }
        });
    // The loading dialog is attached before send so it is in place for the whole request.
    request.loadingDialog = ResUtils.createLoadingDialog(ResUtils.getString(R.string.loading));
    request.send();
  }

  public void register(String account, String code, String pwd, String inviteCode,
      boolean isPhoneReg) {
    Map<String, Object> params = new HashMap<>(4);
    params.put("login", account);
    params.put("password", pwd);
    params.put("code", code);
    // The codeType has to match the channel used in sendVerificationCode for the same account.
    if (isPhoneReg) {
      params.put("codeType", smsType);
    } else {
      params.put("codeType", emailType);
    }
    params.put("inviteCode", inviteCode);
    params.put("platformName", AppUtils.getAppName());
    BackendApi.postJson("api/register", params, RegisterBean.class, new RegisterCallback(this)).send();
  }
}
