package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/** The video of a goods item and its size in pixels (floats, as the video screen reads them). */
public class GoodsVideo implements Serializable {
    public String videoUrl;
    public float width;
    public float height;

    public String getVideoUrl() {
        return videoUrl;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
