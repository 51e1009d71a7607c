package ui;

/** Hears BackupListLoader: the list was loaded or failed, a backup was deleted or not. */
public interface BackupListCallback {
    void onBackupListChanged();

    void onBackupListError(String msg);

    void onDeleteSuccess();

    void onDeleteError();
}
