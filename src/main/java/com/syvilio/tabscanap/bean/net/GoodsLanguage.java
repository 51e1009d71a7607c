/*
 * Holds one language's name, image, description, intro entries and video for a goods item.
 */
package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/** The texts and picture of a goods item in one language. */
public class GoodsLanguage implements Serializable {
    public String goodsName;
    public String image;

    public String getGoodsName() {
        return goodsName;
    }

    public String getImage() {
        return image;
    }

    /**
     * Has no getter of its own, so callers read description as a field.
     */
    public String description;
    public java.util.List<Intro> intro;
    public GoodsVideo goodsVideo;

    public java.util.List<Intro> getIntro() {
        return intro;
    }

    public GoodsVideo getGoodsVideo() {
        return goodsVideo;
    }
}
