/*
 * Reports the result of a backup deletion to the owning BackupListLoader's listeners. Success
 * arrives as an empty response and shows a toast before onDeleteSuccess, while an error only
 * triggers onDeleteError, without the base class's error handling.
 */
package app.data2;

import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;
import ui.BackupListCallback;
import callback.TypedApiCallback;

import java.util.ArrayList;

public final class DeleteBackupCallback extends TypedApiCallback {
  public final BackupListLoader owner;

  public DeleteBackupCallback(BackupListLoader loader) {
    owner = loader;
  }

  @Override
  public void onEmpty() {
    ResUtils.showToast(R.string.del_sucess);
    ArrayList<BackupListCallback> callbacks = owner.getListeners();
    for (int i = 0; i < callbacks.size(); i++) {
      callbacks.get(i).onDeleteSuccess();
    }
  }

  @Override
  public void onError(String msg) {
    ArrayList<BackupListCallback> callbacks = owner.getListeners();
    for (int i = 0; i < callbacks.size(); i++) {
      callbacks.get(i).onDeleteError();
    }
  }
}
