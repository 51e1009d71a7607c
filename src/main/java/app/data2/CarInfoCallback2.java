/*
 * Handles the server's answer to a car-info lookup for carKey. On success it compares the returned
 * car with the brand, model and year chosen in VehicleSelector. A match with a different frame
 * number is saved locally and reloaded, a mismatch empties the global VIN code, and
 * CDispGlobal.lockAndSignalAll runs after either branch. An empty answer is passed to
 * NotifyListenersTask on the main thread, and an error opens a dialog on the top activity with a
 * cancel button and a confirm button that dispatches an event carrying carKey.
 */
package app.data2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanap.jni.diagnostic.CDispGlobal;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.ActivityStack;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;
import app.click.MultiTaskHandler;
import app.events.EventDispatcher;
import car.CarInfoPresenter;
import dialog.BaseDialog;
import callback.RequestCallback;

/**
 * 获取车型信息回调
 */
public final class CarInfoCallback2 extends RequestCallback<CarInfo> {
  /**
   * Key of the car being looked up. It is passed on to the empty-result task and to the error
   * dialog's confirm action.
   */
  public final String carKey;

  public CarInfoCallback2(String carKey) {
    this.carKey = carKey;
  }

  @Override
  public void onSuccess(CarInfo data, String msg) {
    VehicleSelector selector = VehicleSelector.INSTANCE;
    if (TextUtils.equals(selector.getBrandId(),
        data.getBrandId()) && TextUtils.equals(selector.getCarModeId(),
        data.getCarModeId()) && TextUtils.equals(
        selector.getYearId(), data.getYearId())) {
      //确定接口返回的车型与当前所选一致
      if (!TextUtils.equals(selector.getFrameNumber(), data.getFrameNumber())) {
        //更新最新车型信息到本地
        SPUtils.getInstance().put("MyCarInfo", com.alibaba.fastjson2.JSON.toJSONString(data));
        // Once the new JSON is saved, the presenter reloads the saved car so it reflects the new
        // data. The model refresh runs only for a logged-in user.
        CarInfoPresenter presenter = selector.carInfoStore;
        presenter.loadSavedCar();

        if (UserUtils.isLoggedIn()) {
          presenter.model.refresh();
        }
      }
    } else {
      // The result describes a different car than the one selected, so the global VIN is emptied.
      JNIConstant.VIN_CODE = "";
    }
    CDispGlobal.lockAndSignalAll();
  }

  @Override
  public void onEmpty() {
    VehicleSelector selector = VehicleSelector.INSTANCE;
    // Posting to the main looper runs the task on the UI thread, whatever thread this callback
    // arrives on.
    new Handler(Looper.getMainLooper()).post(new NotifyListenersTask(selector, carKey));
  }

  @Override
  public void onError(String msg) {
    //提示车型获取失败
    BaseDialog dialog = new BaseDialog(ActivityStack.getInstance().getTopActivity());
    dialog.setMessage(ResUtils.getString(R.string.car_load_fail));
    dialog.setNegativeButton(ResUtils.getString(R.string.cancel), new MultiTaskHandler(7));
    dialog.setConfirmButton(ResUtils.getString(R.string.downloadError),
        new EventDispatcher(11, carKey));
    dialog.show();
  }
}
