/*
 * Passes the outcome of a register request to a RegisterManager's RegisterView listeners. An empty
 * response and a data response both count as success. While the manager's checkingName flag is
 * set, errors become messages on form fields.
 */
package app.data2;

import android.text.TextUtils;

import com.syvilio.tabscanap.bean.net.RegisterBean;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.VersionUtils;
import com.syvilio.tabscanobdpro.R;
import ui.RegisterView;
import callback.RequestCallback;

import java.util.ArrayList;

public final class RegisterCallback extends RequestCallback<RegisterBean> {
  public final RegisterManager manager;

  public RegisterCallback(RegisterManager manager) {
    this.manager = manager;
  }

  @Override
  public void onEmpty() {
    ResUtils.showToast(R.string.regSuccess);
    ArrayList<RegisterView> views = manager.getListeners();
    for (int i = 0; i < views.size(); i++) {
      views.get(i).onRegisterSuccess();
    }
  }

  @Override
  public void onError(String msg) {
    if (manager.checkingName) {
      String errorMsg = VersionUtils.parseErrorMessage(msg);
      if (!TextUtils.isEmpty(errorMsg)) {
        // A parsed message equal to the localized check_code_error text is shown on the
        // verification code field, and any other message goes to the name field. A message that
        // parses to empty shows nothing.
        if (TextUtils.equals(ResUtils.getString(R.string.check_code_error), errorMsg)) {
          RegisterManager.notifyListeners(manager, RegisterView.Field.CODE, errorMsg);
        } else {
          RegisterManager.notifyListeners(manager, RegisterView.Field.NAME, errorMsg);
        }
      }
    } else {
      super.onError(msg);
    }
  }

  @Override
  public void onSuccess(RegisterBean data, String msg) {
    ResUtils.showToast(R.string.regSuccess);
    // A coupon URL in the response is stored in VersionUtils.couponUrl; an empty one leaves the
    // previous value in place.
    if (!TextUtils.isEmpty(data.getCouponUrl())) {
      VersionUtils.couponUrl = data.getCouponUrl();
    }
    ArrayList<RegisterView> views = manager.getListeners();
    for (int i = 0; i < views.size(); i++) {
      views.get(i).onRegisterSuccess();
    }
  }
}
