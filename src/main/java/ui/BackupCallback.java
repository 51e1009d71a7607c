package ui;

import com.syvilio.tabscanap.bean.normal.BackupErrorType;

/**
 * Told by BackupUploader how a backup goes: the file upload, then the backup record.
 */
public interface BackupCallback {
    void onUploadStart();

    void onUploadProgress(int percent);

    void onUploadSuccess(String fileUrl);

    void onBackupSuccess();

    void onBackupError(BackupErrorType type);
}
