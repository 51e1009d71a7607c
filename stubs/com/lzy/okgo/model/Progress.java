package com.lzy.okgo.model;

/** How far a transfer has come. */
public class Progress {
    /**
     * OkGo's speed and status fields are absent.
     */
    public float fraction;
    public long currentSize;
    public long totalSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
        this.fraction = totalSize > 0 ? (float) currentSize / totalSize : 0;
    }
}
