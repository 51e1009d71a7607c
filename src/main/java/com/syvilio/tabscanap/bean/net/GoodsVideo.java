package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/** The video of a goods item and its size in pixels. */
public class GoodsVideo implements Serializable {
    public String videoUrl;
    public int width;
    public int height;

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
