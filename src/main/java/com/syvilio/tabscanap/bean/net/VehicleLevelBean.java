/*
 * Holds the brand, model and year a VIN decodes to, as five String fields with plain getters and
 * setters. VehicleInfoDB keeps a list of these in decodeResult, and this class must stay
 * Serializable for that list to serialize.
 */
package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/**
 * The vehicle a VIN decodes to (api/vin/vinvehicle/getSupportCoding, …/info).
 */
public class VehicleLevelBean implements Serializable {
    public String brandid;
    public String carbrand;
    public String carmodel;
    /**
     * The model year is text, with no range or format check.
     */
    public String modelyear;
    public String brandcode;

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }

    public String getCarbrand() {
        return carbrand;
    }

    public void setCarbrand(String carbrand) {
        this.carbrand = carbrand;
    }

    public String getCarmodel() {
        return carmodel;
    }

    public void setCarmodel(String carmodel) {
        this.carmodel = carmodel;
    }

    public String getModelyear() {
        return modelyear;
    }

    public void setModelyear(String modelyear) {
        this.modelyear = modelyear;
    }

    public String getBrandcode() {
        return brandcode;
    }

    public void setBrandcode(String brandcode) {
        this.brandcode = brandcode;
    }
}
