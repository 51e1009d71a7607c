package com.syvilio.tabscanap.bean.normal;

/**
 * Where the upload of the latest diagnosis report stands; posted on the event bus.
 */
public enum HomeReportState {
    UNUPLOAD,
    UPLOADING,
    UPLOADED,
    UPLOADFAIL
}
