/*
 * Holds the user-entered car details that a ReportBean keeps in its additional field. They are
 * stored as plain Strings, each with a getter and setter. The class must stay Serializable because
 * ReportBean is Serializable and holds one.
 */
package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;

/**
 * What the user told about the car of a report.
 */
public class ReportAdditional implements Serializable {
    public String brand;
    public String carinfo;
    public String year;
    /**
     * This vin is separate from ReportBean.vehicle_vin, and nothing here keeps the two in step.
     */
    public String vin;
    public String plateCode;
    /**
     * mileage and displacement are free text, so no unit or number format is checked. Null or
     * empty strings are accepted as they are.
     */
    public String mileage;
    public String displacement;
    public String transmission;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCarinfo() {
        return carinfo;
    }

    public void setCarinfo(String carinfo) {
        this.carinfo = carinfo;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPlateCode() {
        return plateCode;
    }

    public void setPlateCode(String plateCode) {
        this.plateCode = plateCode;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public String getTransmission() {
        return transmission;
    }

    public void setTransmission(String transmission) {
        this.transmission = transmission;
    }
}
