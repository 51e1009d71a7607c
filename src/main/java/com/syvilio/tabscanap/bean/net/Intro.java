package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/** One entry of a goods item's introduction: a text, a picture, or both. */
public class Intro implements Serializable {
    public String context;
    public String image;

    public String getContext() {
        return context;
    }

    public String getImage() {
        return image;
    }
}
