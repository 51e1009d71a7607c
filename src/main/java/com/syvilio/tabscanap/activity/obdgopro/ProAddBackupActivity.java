package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.inputmethod.SharedCallbackDispatcher;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity;
import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispBackupBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.bean.normal.BackupErrorType;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanobdpro.R;

import java.io.File;

import app.data2.BackupUploader;
import dialog.BaseDialog;
import ui.BackupCallback;

/**
 * Stores the backup the engine made on the server in two steps: one uploads its file, two saves
 * the backup record with the file's URL. Each step shows its progress and, when it fails, a retry.
 */
public class ProAddBackupActivity extends A1BaseActivity implements BackupCallback {
    TextView textHintOne;
    TextView retryOne;
    TextView textHintTwo;
    TextView retryTwo;
    CircularProgressIndicator progressOne;
    TextView textOne;
    CircularProgressIndicator progressTwo;
    TextView textTwo;
    TextView hintOneTitle;
    TextView hintOneSecond;
    TextView hintTwoTitle;
    TextView hintTwoSecond;

    /** The engine's backup, and the URL its file got once step one is done. */
    public CDispBackupBeanEvent backupEvent;
    public String fileUrl;
    public BaseDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.act_obdgo_pro_add_backup;
    }

    @Override
    public void initData() {
        setTitleText(R.string.add_backup);
        BackupUploader.InstanceHolder.instance.addListener(this);
    }

    /** A backup from the engine is stored once the user confirms. */
    @Override
    public void onDiagEvent(CdispEvent event) {
        BaseBeanEvent bean = DiagnosticViewModel.getInstance().getBeanEvent(event);
        if (!(bean instanceof CDispBackupBeanEvent)) {
            return;
        }
        backupEvent = (CDispBackupBeanEvent) bean;
        if (dialog == null) {
            dialog = new BaseDialog(this);
            dialog.setMessage(getString(R.string.backup_confirm));
            dialog.setNegativeButton(getString(R.string.cancel), null);
            dialog.setPositiveButton(getString(R.string.define), new SharedCallbackDispatcher(7, this));
        }
        dialog.show();
    }

    public static void confirmBackup(ProAddBackupActivity activity) {
        activity.fileUrl = null;
        BackupUploader.InstanceHolder.instance.uploadFile(new File(activity.backupEvent.getBackUrl()));
    }

    /** Repeats the step that failed: the upload while no file URL is known, else the record. */
    public void onRetryClick() {
        if (backupEvent == null) {
            return;
        }
        if (fileUrl == null) {
            confirmBackup(this);
        } else {
            saveRecord();
        }
    }

    public void saveRecord() {
        showStep(progressTwo, textTwo, retryTwo, R.string.backup_saving);
        backupEvent.backUrl = fileUrl;
        BackupUploader.InstanceHolder.instance.saveBackup(backupEvent);
    }

    /** A running step shows its progress and hides its retry. */
    public void showStep(CircularProgressIndicator progress, TextView text, TextView retry, int textRes) {
        progress.setVisibility(View.VISIBLE);
        retry.setVisibility(View.GONE);
        text.setText(textRes);
    }

    public void showFailed(CircularProgressIndicator progress, TextView text, TextView retry) {
        progress.setVisibility(View.GONE);
        retry.setVisibility(View.VISIBLE);
        text.setText(R.string.backup_failed);
    }

    @Override
    public void onUploadStart() {
        showStep(progressOne, textOne, retryOne, R.string.backup_uploading);
        progressOne.setProgress(0);
    }

    @Override
    public void onUploadProgress(int percent) {
        progressOne.setProgress(percent);
    }

    @Override
    public void onUploadSuccess(String fileUrl) {
        this.fileUrl = fileUrl;
        progressOne.setVisibility(View.GONE);
        textOne.setText(R.string.backup_done);
        saveRecord();
    }

    @Override
    public void onBackupSuccess() {
        progressTwo.setVisibility(View.GONE);
        textTwo.setText(R.string.backup_done);
        // The engine learns the backup is stored (OK) and leaves its backup page.
        backupEvent.setBackFlag(0x03000000);
        backupEvent.lockAndSignalAll();
        finish();
    }

    /** Back leaves the engine's backup page without storing it. */
    @Override
    public void onBackPressed() {
        if (backupEvent == null) {
            super.onBackPressed();
            return;
        }
        backupEvent.setBackFlag(0x030000FF);
        backupEvent.lockAndSignalAll();
    }

    @Override
    public void onBackupError(BackupErrorType type) {
        if (type == BackupErrorType.UPLOAD) {
            showFailed(progressOne, textOne, retryOne);
        } else {
            showFailed(progressTwo, textTwo, retryTwo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BackupUploader.InstanceHolder.instance.removeListener(this);
    }
}
