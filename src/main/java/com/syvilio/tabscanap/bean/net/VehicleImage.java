package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/**
 * The picture of a model in the functions list.
 */
public class VehicleImage implements Serializable {
    public String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
