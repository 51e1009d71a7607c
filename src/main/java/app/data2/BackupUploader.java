/*
 * Uploads a backup file and then records it on the server as a backup of the selected car,
 * reporting each stage to BackupCallback listeners. The order the code expects is uploadFile
 * first, whose success hands the stored file URL to listeners through onUploadSuccess, and then
 * saveBackup with an event carrying that URL and the file size. The uploading flag spans both
 * steps. It is set when the upload starts and cleared only by an upload error or by either outcome
 * of the record creation, so any new uploadFile call is ignored until then.
 */
package app.data2;

import com.syvilio.tabscanap.bean.diag.CDispBackupBeanEvent;
import com.syvilio.tabscanap.bean.net.CarBackup;
import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanap.bean.normal.BackupErrorType;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.JsonUtils;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.xiaomi.push.BackendApi;
import ui.BackupCallback;
import callback.TypedApiCallback;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class BackupUploader extends ScreenInfo<BackupCallback> {
  /**
   * Shared by the upload callback and the record-creation callback. It is true from uploadFile
   * until an upload error occurs or saveBackup finishes.
   */
  public boolean uploading = false;

  public void saveBackup(final CDispBackupBeanEvent backupBeanEvent) {
    CarBackup backup = new CarBackup();
    // Brand, model, year and their IDs come from the currently selected car, while the VIN comes
    // from the global JNIConstant.VIN_CODE, so both have to describe the same vehicle when this
    // runs.
    CarInfo carInfo = VehicleSelector.INSTANCE.carInfoStore.selectedCar;
    backup.setRemark("Android Remark");
    backup.setBrand(carInfo.getBrand());
    backup.setModel(carInfo.getCarMode());
    backup.setYear(carInfo.getYear());
    backup.setVin(JNIConstant.VIN_CODE);
    backup.setSn(UserUtils.getSerialNumber());
    backup.setBrandId(carInfo.getBrandId());
    backup.setModelId(carInfo.getCarModeId());
    backup.setYearId(carInfo.getYearId());
    // The file URL and the size are taken from the event, which carries the result of the earlier
    // upload step.
    backup.setFileUrl(backupBeanEvent.getBackUrl());
    backup.setSize(backupBeanEvent.getSize());

    BackendApi.postJson("api/obdgo-pro-vehicle-data-backups",
        backup.toMap(), CarBackup.class, new TypedApiCallback() {
          @Override
          public void onSuccess(Object o, String message) {
            ResUtils.showToast(R.string.backup_success);
            uploading = false;
            ArrayList<BackupCallback> callbacks = getListeners();
            for (int i = 0; i < callbacks.size(); i++) {
              callbacks.get(i).onBackupSuccess();
            }
          }

          @Override
          public void onError(String msg) {
            uploading = false;
            ArrayList<BackupCallback> callbacks = getListeners();
            for (int i = 0; i < callbacks.size(); i++) {
              // A failed record creation is reported as BackupErrorType.CREATE, which keeps it
              // apart from UPLOAD, used for a failed file transfer.
              callbacks.get(i).onBackupError(BackupErrorType.CREATE);
            }
          }
        }).send();
  }

  public void uploadFile(final File file) {
    // Drops the call while an earlier upload or its record creation is still pending.
    if (uploading) {
      return;
    }
    uploading = true;

    ArrayList<BackupCallback> callbacks = getListeners();
    for (int i = 0; i < callbacks.size(); i++) {
      callbacks.get(i).onUploadStart();
    }

    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
    builder.addFormDataPart("type", "2");
    builder.addFormDataPart("fileUrl", "Bmw");
    builder.addFormDataPart("file", file.getName(),
        RequestBody.create(MediaType.parse("multipart/form-data"), file));
    // The request is tagged with this uploader so OkGo can find it by tag, and it sends the user's
    // token in the Authorization header.
    PostRequest<String> request = OkGo.<String>post("https://upload.example/api/fileUpload/img")
        .tag(this)
        .upRequestBody(builder.build())
        .isMultipart(true)
        .headers("Authorization", UserUtils.getToken());
    request.execute(new StringCallback() {
      @Override
      public void onError(Response<String> response) {
        super.onError(response);
        uploading = false;
        ArrayList<BackupCallback> callbacks = getListeners();
        for (int i = 0; i < callbacks.size(); i++) {
          callbacks.get(i).onBackupError(BackupErrorType.UPLOAD);
        }
      }

      @Override
      public void onSuccess(Response<String> response) {
        // The response body is parsed as a JSON array of strings, and its first element is taken
        // as the stored file's URL.
        String fileUrl = (String) JsonUtils.parseArray(response.body(), String.class).get(0);
        ArrayList<BackupCallback> callbacks = getListeners();
        for (int i = 0; i < callbacks.size(); i++) {
          callbacks.get(i).onUploadSuccess(fileUrl);
        }
      }

      @Override
      public void uploadProgress(Progress progress) {
        super.uploadProgress(progress);
        // The fraction is scaled and truncated, so a fraction of 0.456 becomes 45, and only a
        // fraction of 1.0 gives 100.
        int percent = (int) (progress.fraction * 100);
        ArrayList<BackupCallback> callbacks = getListeners();
        for (int i = 0; i < callbacks.size(); i++) {
          callbacks.get(i).onUploadProgress(percent);
        }
      }
    });
  }

  public static final class InstanceHolder {
    public static final BackupUploader instance = new BackupUploader();
  }
}
