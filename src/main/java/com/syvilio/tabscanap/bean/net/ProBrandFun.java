/*
 * Holds one row of the vehicle functions lists in public String fields plus a nested VehicleImage.
 * Each field has a getter and setter that neither checks nor converts, so any field the server
 * leaves out stays null. ProGoods stores a row in its vehicleFunctions field, so this class and
 * VehicleImage must stay Serializable for a ProGoods to be serialized.
 */
package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/**
 * One row of the vehicle functions lists (api/obdgo-pro-vehicle-functions-list, …-year-list): a model
 * and year of a brand, with the coding software that serves it.
 */
public class ProBrandFun implements Serializable {
    /**
     * Every identifier is kept as a String, so values pass through exactly as received, with no
     * numeric parsing. Compare them with equals, since == checks identity.
     */
    public String brandId;
    public String brandName;
    public String brand;
    public String brandIdent;
    /**
     * versionId and newVersionId are separate fields. ProGoods has fields with the same names, so
     * carry both when building goods from a row.
     */
    public String versionId;
    public String newVersionId;
    public String modelId;
    public String model;
    public String modelTypeId;
    public String subId;
    public String carMode;
    public String carModeEngineCode;
    public String carType;
    public String carTypeId;
    /**
     * yearId and year are independent, and setting one leaves the other unchanged.
     */
    public String yearId;
    public String year;
    public String compress;
    /**
     * The only field that is not a String. VehicleImage is itself Serializable, which Java
     * serialization of this class requires, and the field stays null until set.
     */
    public VehicleImage vehicleImage;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrandIdent() {
        return brandIdent;
    }

    public void setBrandIdent(String brandIdent) {
        this.brandIdent = brandIdent;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getNewVersionId() {
        return newVersionId;
    }

    public void setNewVersionId(String newVersionId) {
        this.newVersionId = newVersionId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModelTypeId() {
        return modelTypeId;
    }

    public void setModelTypeId(String modelTypeId) {
        this.modelTypeId = modelTypeId;
    }

    public String getSubId() {
        return subId;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getCarMode() {
        return carMode;
    }

    public void setCarMode(String carMode) {
        this.carMode = carMode;
    }

    public String getCarModeEngineCode() {
        return carModeEngineCode;
    }

    public void setCarModeEngineCode(String carModeEngineCode) {
        this.carModeEngineCode = carModeEngineCode;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getYearId() {
        return yearId;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getCompress() {
        return compress;
    }

    public void setCompress(String compress) {
        this.compress = compress;
    }

    public VehicleImage getVehicleImage() {
        return vehicleImage;
    }

    public void setVehicleImage(VehicleImage vehicleImage) {
        this.vehicleImage = vehicleImage;
    }
}
