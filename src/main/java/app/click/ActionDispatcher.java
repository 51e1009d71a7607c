/*
 * Runs many unrelated callbacks from one class. The int type picks the branch inside subscribe and
 * onConfirm, and target holds the object each callback acts on. subscribe either passes the
 * emitter to a report activity, packs one record's logs into a zip file, or saves a RecordList.
 * onConfirm opens settings or an activity, or starts a purchase-record request. The other methods
 * ignore type; each casts target to the one class it expects.
 */
package app.click;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.SearchView;

import com.syvilio.tabscanap.activity.ExternalActivity;
import com.syvilio.tabscanap.activity.disp.CarDispOBDReportActivity;
import com.syvilio.tabscanap.activity.insure.InsureDiagSelectActivity;
import com.syvilio.tabscanap.activity.normal.VciActivity;
import com.syvilio.tabscanap.activity.obdgo.A1DataStreamActivity;
import com.syvilio.tabscanap.activity.obdgo.A1DiagOBDReportActivity;
import com.syvilio.tabscanap.activity.obdgo.A1VciUpdateActivity;
import com.syvilio.tabscanap.activity.obdgopro.PayPageActivity;
import com.syvilio.tabscanap.bean.net.OrderGoods;
import com.syvilio.tabscanap.database.CodingData;
import com.syvilio.tabscanap.database.CollectLogNew;
import com.syvilio.tabscanap.database.RecordList;
import com.syvilio.tabscanap.dialog.obdgopro.ProCodingDataDialog;
import com.syvilio.tabscanap.fragment.tech.CodingProgramFragment;
import com.syvilio.tabscanap.util.ApkInstaller;
import com.syvilio.tabscanap.util.AppDirs;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.FileUtil;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.syvilio.tabscanap.util.GoodsInfoListener;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;

import com.google.android.datatransport.runtime.TransportContext;

import analytics.AnalyticsBridge;
import app.common.util.CommonUtils;
import app.dialog.ExitConfirmDialog;
import app.coding.CodingSessionTask;
import breadcrumbs.EventListener;
import config.DateFormats;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.zip.ZipOutputStream;

import app.data2.CodingDataRepository;
import app.data2.OrderManager;
import app.data2.OrderPollCallback;

import reports.ReportWithSessionId;

import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import sync.TransactionGuard;
import tasks.Continuation;
import tasks.Task;
import upload.WorkInitializer;
import dialog.BaseDialog;
import widget.ChoiceDialog;
import eventstore.EventStore;

public final class ActionDispatcher implements ExitConfirmDialog.CancelListener, ObservableOnSubscribe,
        SearchView.OnCloseListener, BaseDialog.ConfirmCallback, BaseDialog.DismissListener, BaseDialog.CancelListener,
        ProCodingDataDialog.CodingResultListener, TransactionGuard.ActionCallback, EventStore.StoreFunction, EventListener,
        Continuation {
    /**
     * Read only by subscribe and onConfirm to choose a branch; any value their switches do not
     * list falls through to the default branch.
     */
    public final int type;
    /**
     * Each callback casts this to its own class, so a dispatcher built with the wrong target type
     * throws ClassCastException when that callback runs.
     */
    public final Object target;

    public ActionDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 1 passes the emitter to the activity, and type 9 zips a CollectLogNew. Any other type
     * stores the target as a RecordList and emits nothing.
     */
    @Override
    public final void subscribe(io.reactivex.rxjava3.core.ObservableEmitter emitter) {
        switch (this.type) {
            case 1:
                CarDispOBDReportActivity.emitReport((CarDispOBDReportActivity) this.target, emitter);
                return;
            case 9:
                // Packs the collected logs of this record into one zip file
                CollectLogNew collectLogNew = (CollectLogNew) this.target;
                try {
                    // All three folders sit under AppDirs.getRoot(). Only the temps folder is
                    // wiped on each run; the zips and crash-log folders persist.
                    String tempsDir = AppDirs.getRoot() + "/CollectData/AutoTemps/";
                    String zipsDir = AppDirs.getRoot() + "/CollectData/AutoZips/";
                    String crashLogDir = AppDirs.getRoot() + "/CollectData/AutoCrashLog/";
                    // Both names join the cleaned vehicle model and the formatted create time with
                    // "_". The text name adds ".txt", and the folder name has no extension.
                    String txtName = String.format("%s_%s.txt", ApkInstaller.toFileName(CommonUtils.safeText(collectLogNew.getVehicleModel())), DateFormats.timestampFormat.format(collectLogNew.getCreateTime()));
                    String dirName = String.format("%s_%s", ApkInstaller.toFileName(CommonUtils.safeText(collectLogNew.getVehicleModel())), DateFormats.timestampFormat.format(collectLogNew.getCreateTime()));
                    File tempsFile = new File(tempsDir);
                    // An existing temps folder is emptied first, so files left by an earlier pack
                    // never end up in this zip.
                    if (!FileUtils.isFileExists(tempsDir)) {
                        FileUtils.createOrExistsDir(tempsDir);
                    } else {
                        FileUtils.deleteAllInDir(tempsFile);
                        FileUtils.createOrExistsDir(tempsDir);
                    }
                    // Everything copied into this subfolder becomes the zip's content, so its name
                    // becomes the folder holding the files being zipped.
                    String tempDir = FileUtil.createSubDir(tempsDir, dirName);
                    if (!FileUtils.isFileExists(zipsDir)) {
                        FileUtils.createOrExistsDir(zipsDir);
                    }
                    if (!FileUtils.isFileExists(crashLogDir)) {
                        FileUtils.createOrExistsDir(crashLogDir);
                    }
                    // Files from a zip made earlier for the same record are unpacked first. New
                    // logs are then added to that content rather than replacing it.
                    if (!strings.StringUtil.isEmpty(collectLogNew.getZipPath()) && FileUtils.isFileExists(collectLogNew.getZipPath())) {
                        ZipUtils.unzipFile(new File(collectLogNew.getZipPath()), new File(tempDir));
                    }
                    if (collectLogNew.getSourceLogPath() != null) {
                        // Paths are joined with "+". For example, "a.log+b.log" gives two files.
                        // Each file is deleted once the zip is written.
                        for (String logPath : collectLogNew.getSourceLogPath().split("\\+")) {
                            FileUtil.copyFile(logPath, tempDir);
                        }
                    }
                    // The crash log folder is emptied once the zip is written, so each crash log
                    // goes into one zip only.
                    FileUtil.copyDir(crashLogDir, tempDir);
                    // Stores the text from GoodsInfoListener.buildLogText beside the copied logs,
                    // using the platform default charset of getBytes().
                    FileIOUtils.writeFileFromIS(new File(tempDir, txtName), new ByteArrayInputStream(GoodsInfoListener.buildLogText(collectLogNew, true).getBytes()));
                    // The zip name has four "-" joined parts: cleaned model, formatted create
                    // time, VIN and formatted car info. A "-" inside any part is not escaped.
                    String zipName = String.format("%s-%s-%s-%s.zip", ApkInstaller.toFileName(CommonUtils.safeText(collectLogNew.getVehicleModel())), DateFormats.timestampFormat.format(collectLogNew.getCreateTime()), collectLogNew.getVin(), ResUtils.formatCarInfo(collectLogNew.getCarInfo()));
                    String.format("%s-%s.log", DateFormats.preciseTimeFormat.format(collectLogNew.getCreateTime()), ApkInstaller.toFileName(CommonUtils.safeText(collectLogNew.getVehicleModel())));
                    File zipFile = new File(zipsDir, zipName);
                    File sourceDir = new File(tempDir);
                    // The 1048576-byte buffer is 1 MiB, so most writes to the file happen in large
                    // blocks.
                    ZipOutputStream zipOutputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile), 1048576));
                    // The finally block closes the stream even when zipping throws. The exception
                    // still reaches the outer catch and then the emitter.
                    try {
                        FileUtil.zip(sourceDir, zipOutputStream, "");
                    } finally {
                        zipOutputStream.close();
                    }
                    // This step runs only after the stream has closed without error. If zipping
                    // fails, the source logs are kept for a later attempt.
                    if (collectLogNew.getSourceLogPath() != null) {
                        for (String logPath : collectLogNew.getSourceLogPath().split("\\+")) {
                            FileUtil.deleteFile(logPath);
                        }
                    }
                    FileUtils.deleteAllInDir(new File(crashLogDir));
                    String absolutePath = zipFile.getAbsolutePath();
                    FileUtils.delete(tempsDir);
                    // The record now points at the new zip, which the next pack of this record
                    // unpacks and extends.
                    collectLogNew.setZipPath(absolutePath);
                    emitter.onNext(zipFile);
                } catch (Exception | Error error) {
                    error.getMessage();
                    emitter.onError(error);
                } finally {
                    emitter.onComplete();
                }
                return;
            default:
                // insertOrReplace overwrites any stored row with the same key, so saving the same
                // record again does not add a duplicate.
                RecordList recordList = (RecordList) this.target;
                DatabaseHelper.getDaoSession().getRecordListDao().insertOrReplace(recordList);
                return;
        }
    }

    /**
     * Type 0 opens the main system settings screen, and types 2 and 4 open an activity. Any other
     * type starts the order check on a PayPageActivity.
     */
    @Override
    public final void onConfirm() {
        switch (this.type) {
            case 0:
                ExternalActivity.PermissionObserver permissionObserver = (ExternalActivity.PermissionObserver) this.target;
                permissionObserver.activity.startActivity(new Intent("android.settings.SETTINGS"));
                return;
            case 2:
                InsureDiagSelectActivity insureDiagSelectActivity = (InsureDiagSelectActivity) this.target;
                insureDiagSelectActivity.openActivity(VciActivity.class);
                return;
            case 4:
                A1DiagOBDReportActivity a1DiagOBDReportActivity = (A1DiagOBDReportActivity) this.target;
                a1DiagOBDReportActivity.launchActivity(A1VciUpdateActivity.class, false);
                return;
            default:
                // showLoading runs before the request goes out. The path uses the id of
                // OrderManager's current goods, which must be set or getId fails.
                // OrderPollCallback receives the OrderGoods result.
                PayPageActivity payPageActivity = (PayPageActivity) this.target;
                payPageActivity.showLoading();
                OrderManager orderManager = OrderManager.getInstance();
                BackendApi.get("api/obdgo-pro-user-purchase-records/" + orderManager.goods.getId(), new HashMap(), OrderGoods.class, new OrderPollCallback(orderManager)).b();
                return;
        }
    }

    /**
     * A store function given an open SQLiteDatabase. It deletes every row in log_event_dropped and
     * sets last_metrics_upload_ms to the event store clock's current time. It returns null.
     */
    @Override
    public final Object apply(Object obj) {
        EventStore eventStore = (EventStore) this.target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
        return null;
    }

    @Override
    public final void onEvent(Bundle bundle) {
        ((AnalyticsBridge) this.target).delegate.onEvent(bundle);
    }

    /**
     * Sets the display's back flag to the first entry of backFlags, so that list must not be
     * empty. It then signals every waiter on the display.
     */
    @Override
    public final void onDismissed() {
        ChoiceDialog choiceDialog = (ChoiceDialog) this.target;
        choiceDialog.display.setBackFlag((Integer) choiceDialog.backFlags.get(0));
        choiceDialog.display.lockAndSignalAll();
    }

    /**
     * Loads the store's active transport contexts and hands each one to the scheduler with the
     * value 1. An empty result schedules nothing.
     */
    @Override
    public final Object execute() {
        WorkInitializer workInitializer = (WorkInitializer) this.target;
        for (TransportContext carDiagInfo : workInitializer.store.loadActiveContexts()) {
            workInitializer.scheduler.schedule(carDiagInfo, 1);
        }
        return null;
    }

    /**
     * Returns Boolean true when the report was enqueued, even if its file could not be deleted;
     * that case only logs a warning. It returns false when the task failed.
     */
    @Override
    public final Object then(Task task) {
        boolean success;
        if (task.isSuccessful()) {
            ReportWithSessionId report = (ReportWithSessionId) task.getResult();
            com.bumptech.glide.manager.TagLogger logger = com.bumptech.glide.manager.TagLogger.CRASHLYTICS;
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId());
            File reportFile = report.getReportFile();
            if (reportFile.delete()) {
                logger.debug("Deleted report file: " + reportFile.getPath());
            } else {
                logger.warn("Crashlytics could not delete report file: " + reportFile.getPath(), null);
            }
            success = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            success = false;
        }
        return success;
    }

    /**
     * Cancelling only dismisses the dialog held in target.
     */
    @Override
    public final void onCancel() {
        Dialog dialog = (BaseDialog) this.target;
        dialog.dismiss();
    }

    /**
     * Clearing the query before reloadData makes the activity show the unfiltered list. Returning
     * false lets SearchView carry out its default close handling.
     */
    @Override
    public final boolean onClose() {
        A1DataStreamActivity a1DataStreamActivity = (A1DataStreamActivity) this.target;
        a1DataStreamActivity.searchQuery = "";
        a1DataStreamActivity.reloadData();
        return false;
    }

    /**
     * Action 2 asks for confirmation and then runs CodingSessionTask with the data. Action 3 shows
     * progress and deletes the record by id. Other actions are ignored.
     */
    @Override
    public final void onResult(int action, CodingData codingData) {
        CodingProgramFragment codingProgramFragment = (CodingProgramFragment) this.target;
        if (action == 2) {
            // The dialog is created once and kept on the fragment. Later restores reuse it and
            // only replace its texts and the confirm task.
            if (codingProgramFragment.recoveryDialog == null) {
                codingProgramFragment.recoveryDialog = new BaseDialog(codingProgramFragment.getContext());
            }
            codingProgramFragment.recoveryDialog.setTitleText(ResUtils.getString(R.string.data_recovery));
            codingProgramFragment.recoveryDialog.setMessage(ResUtils.getString(R.string.recovery_comfirm));
            codingProgramFragment.recoveryDialog.setConfirmButton(ResUtils.getString(R.string.define), new CodingSessionTask(codingProgramFragment, codingData));
            codingProgramFragment.recoveryDialog.show();
        } else if (action == 3) {
            codingProgramFragment.showProgress();
            CodingDataRepository.INSTANCE.deleteCodingData(codingData.getId());
        }
    }
}
