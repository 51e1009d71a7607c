/*
 * Carries the state of one download in mutable fields that the download code updates and a
 * listener reads; nothing here ties these values together or checks them. A fresh instance has
 * empty url, hint and msg, zero progress and sizes, show false and status NOTFOUND.
 */
package com.syvilio.tabscanap.bean.normal;

/**
 * The state of one download DownloadManager runs: its url, the hint shown, progress and sizes,
 * whether its state is still to be shown, and how it stands.
 */
public class DownloadCallback {
    public enum DownloadStatus {
        DOWNLOADING, COMPLETE, ERROR, NOTFOUND
    }

    private String url = "";
    private String hint = "";
    private String msg = "";
    /**
     * Stored as given and never derived from downloadSize and totalSize, so a caller that updates
     * the sizes must update progress as well.
     */
    private int progress;
    private long downloadSize;
    private long totalSize;
    private boolean show;
    /**
     * Remains NOTFOUND until setStatus is called.
     */
    private DownloadStatus status = DownloadStatus.NOTFOUND;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public DownloadStatus getStatus() {
        return status;
    }

    public void setStatus(DownloadStatus status) {
        this.status = status;
    }
}
