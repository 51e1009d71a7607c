package com.syvilio.tabscanap.bean.normal;

/**
 * The car details entered before a diagnosis: VIN, plate and the current and last service
 * mileages.
 */
public class CarInformationBean {
    private String vinCode;
    private String licensePlate;
    private String nowMileage;
    private String lastMileage;

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setNowMileage(String nowMileage) {
        this.nowMileage = nowMileage;
    }

    public void setLastMileage(String lastMileage) {
        this.lastMileage = lastMileage;
    }
}
