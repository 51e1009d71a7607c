/*
 * Collects a vehicle choice step by step: brand fields first, then model, type and year fields,
 * plus the VIN and a package and compress value. clearModel wipes the lower levels so a new model
 * can be picked under the same brand. getInfo and isBrandIdent read back the chosen model and
 * whether a brand identifier is present.
 */
package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/**
 * A vehicle being picked in the brand dialog: brand, then model and year, and the VIN if one is known.
 */
public class ProBrand implements Serializable {
    /**
     * These brand-level fields, including the software and version ids, survive clearModel.
     */
    public String brandId;
    public String brandName;
    public String brandIdent;
    public String softwareId;
    public String versionId;
    public String newVersionId;
    /**
     * From here through year are the model-level fields that clearModel resets.
     */
    public String modelId;
    public String model;
    public String modelTypeId;
    public String subId;
    public String carMode;
    public String carModeEngineCode;
    public String carType;
    public String carTypeId;
    public String yearId;
    public String year;
    /**
     * vinCode, compress and packageId are not touched by clearModel, so a VIN entered earlier
     * stays after a new model is chosen.
     */
    public String vinCode;
    public String compress;
    public String packageId;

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

    public String getBrandIdent() {
        return brandIdent;
    }

    public void setBrandIdent(String brandIdent) {
        this.brandIdent = brandIdent;
    }

    public String getSoftwareId() {
        return softwareId;
    }

    public void setSoftwareId(String softwareId) {
        this.softwareId = softwareId;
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

    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public String getCompress() {
        return compress;
    }

    public void setCompress(String compress) {
        this.compress = compress;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    /** Drops the model and year chosen before, keeping the brand. */
    public void clearModel() {
        // Sets all ten model, type and year fields to null and keeps the brand fields, VIN,
        // compress and packageId. For example, with brand B, model M and year 2019 chosen, this
        // call leaves brandId and brandName as they were, and getInfo then returns null.
        modelId = null;
        model = null;
        modelTypeId = null;
        subId = null;
        carMode = null;
        carModeEngineCode = null;
        carType = null;
        carTypeId = null;
        yearId = null;
        year = null;
    }


    /** Whether the brand has an identification code. */
    public boolean isBrandIdent() {
        // TextUtils.isEmpty covers both null and "", so either one counts as no identifier.
        return !android.text.TextUtils.isEmpty(brandIdent);
    }

    /** The vehicle picked below the brand (its model); empty until one is chosen. */
    public String getInfo() {
        // Returns model unchanged: null before a model is set and again after clearModel, so
        // callers showing it must handle null.
        return model;
    }
}
