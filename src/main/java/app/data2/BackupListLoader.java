/*
 * Fetches the backup records for one VIN and the selected vehicle, keeps the latest result in
 * backups, and passes every outcome on to registered BackupListCallback listeners. loadBackups
 * either stops at once on an empty VIN or builds a query from the serial number, VehicleSelector's
 * brand, model and year IDs, and the VIN. Each response callback updates or clears the list before
 * notifying, so listeners can read backups as soon as onBackupListChanged arrives.
 */
package app.data2;

import android.text.TextUtils;

import com.syvilio.tabscanap.bean.net.CarBackup;
import com.syvilio.tabscanap.util.UserUtils;
import com.xiaomi.push.BackendApi;
import ui.BackupListCallback;
import callback.RequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BackupListLoader extends ScreenInfo<BackupListCallback> {
  public final ArrayList<CarBackup> backups = new ArrayList<>();

  public void loadBackups(String carvin) {
    // An empty or null VIN sends no request: the list is cleared and listeners are told it
    // changed, so the screen ends up showing no backups.
    if (TextUtils.isEmpty(carvin)) {
      backups.clear();
      ArrayList<BackupListCallback> callbacks = getListeners();
      for (int i = 0; i < callbacks.size(); i++) {
        callbacks.get(i).onBackupListChanged();
      }
      return;
    }
    Map<String, Object> params = new HashMap<>();
    params.put("sn", UserUtils.getSerialNumber());
    VehicleSelector selector = VehicleSelector.INSTANCE;
    params.put("brandId", selector.getBrandId());
    params.put("modelId", selector.getCarModeId());
    params.put("yearId", selector.getYearId());
    params.put("vin", carvin);
    // Asks for the newest backups first, by creation date descending.
    params.put("sort", "createdDate,desc");

    BackendApi.get("api/obdgo-pro-vehicle-data-backups-list",
        params, CarBackup.class, new RequestCallback<CarBackup>() {
          @Override
          public void onListSuccess(String msg, List<CarBackup> list) {
            // Clearing and then calling addAll keeps the same list instance, so any code holding a
            // reference to backups sees the new contents.
            backups.clear();
            backups.addAll(list);
            ArrayList<BackupListCallback> callbacks = getListeners();
            for (int i = 0; i < callbacks.size(); i++) {
              callbacks.get(i).onBackupListChanged();
            }
          }

          @Override
          public void onError(String msg) {
            // On error the previous list is left untouched and only the error message is reported.
            super.onError(msg);
            ArrayList<BackupListCallback> callbacks = getListeners();
            for (int i = 0; i < callbacks.size(); i++) {
              callbacks.get(i).onBackupListError(msg);
            }
          }

          @Override
          public void onEmpty() {
            backups.clear();
            ArrayList<BackupListCallback> callbacks = getListeners();
            for (int i = 0; i < callbacks.size(); i++) {
              // An empty result clears backups and is also reported as an error with an empty
              // message.
              callbacks.get(i).onBackupListChanged();
              callbacks.get(i).onBackupListError("");
            }
          }
        }).send();
  }

  /**
   * Holder idiom: the single loader is created when InstanceHolder is first accessed.
   */
  public static final class InstanceHolder {
    public static final BackupListLoader instance = new BackupListLoader();
  }
}
