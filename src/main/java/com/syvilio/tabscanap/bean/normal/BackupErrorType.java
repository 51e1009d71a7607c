package com.syvilio.tabscanap.bean.normal;

/** The step of a backup that failed. */
public enum BackupErrorType {
    CREATE, DOWNLOAD, UPLOAD
}
