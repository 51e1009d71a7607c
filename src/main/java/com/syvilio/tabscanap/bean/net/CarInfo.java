/*
 * Models a user's car: display names and ids for brand, model and year, the VIN in frameNumber,
 * and the brand's software and version ids. getInfo builds a title from the names. equals and
 * hashCode identify a car by the three ids and the VIN only, so two records that differ just in
 * names, software fields or id still count as the same car.
 */
package com.syvilio.tabscanap.bean.net;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A car of the user as the server keeps it (api/car-infos): brand, model and year with their ids,
 * the VIN (frameNumber) and the coding software the brand uses.
 */
public class CarInfo implements Serializable {
    /**
     * Boxed: null here means no id is set.
     */
    public Long id;
    public String frameNumber;
    public String brand;
    public String carMode;
    public String year;
    public String brandId;
    public String carModeId;
    public String yearId;
    public String brandCode;
    public String brandIdent;
    public String softwareId;
    public String versionId;
    public String newVersionId;
    /**
     * Boxed like id, so null stands for no app id rather than 0.
     */
    public Integer appId;
    public String updatedDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFrameNumber() {
        return frameNumber;
    }

    public void setFrameNumber(String frameNumber) {
        this.frameNumber = frameNumber;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCarMode() {
        return carMode;
    }

    public void setCarMode(String carMode) {
        this.carMode = carMode;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getCarModeId() {
        return carModeId;
    }

    public void setCarModeId(String carModeId) {
        this.carModeId = carModeId;
    }

    public String getYearId() {
        return yearId;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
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

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    /** "brand model year", for titles; empty when no brand is set. */
    public String getInfo() {
        // TextUtils.isEmpty is true for both null and "", so either gives an empty title even when
        // model and year are set.
        if (TextUtils.isEmpty(brand)) {
            return "";
        }
        // A null model or year becomes empty text, and trim only strips the ends. Brand "B",
        // carMode "M" and year null give "B M " and then "B M". carMode null with year "2019"
        // keeps the inner gap, giving "B  2019".
        return (brand + " " + (carMode == null ? "" : carMode) + " " + (year == null ? "" : year)).trim();
    }

    /** The same car: same brand, model, year and VIN. */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; subclasses of CarInfo pass
        // this check.
        if (!(o instanceof CarInfo)) {
            return false;
        }
        CarInfo other = (CarInfo) o;
        // TextUtils.equals is null-safe and treats two nulls as equal, so two cars with none of
        // the four fields set compare equal.
        return TextUtils.equals(brandId, other.brandId) && TextUtils.equals(carModeId, other.carModeId)
                && TextUtils.equals(yearId, other.yearId) && TextUtils.equals(frameNumber, other.frameNumber);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the four fields that equals compares, so equal cars get equal hashes;
        // change both methods together.
        return java.util.Objects.hash(brandId, carModeId, yearId, frameNumber);
    }

    /** Whether the car's brand identifier is known. */
    public boolean isBrandIdent() {
        return brandIdent != null && !brandIdent.isEmpty();
    }
}
