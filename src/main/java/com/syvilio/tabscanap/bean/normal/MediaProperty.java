package com.syvilio.tabscanap.bean.normal;

import java.io.Serializable;

/** A picked picture or video: its file path and, when known, its size in pixels. */
public class MediaProperty implements Serializable {
    public String path;
    public int width;
    public int height;
    /** A video's length in milliseconds. */
    public long videoDuration;
}
