package com.syvilio.tabscanap.database;

/**
 * A car model of a brand, one row of the BrandedModels_en table in vehicle.db.
 */
public class VehicleModelsEN {
    public Long id;
    public String brandId;
    public String brandCode;
    public String carBrand;
    public String carModel;
    public String deleteFlag;

    public Long getId() { return id; }
    public String getBrandId() { return brandId; }
    public String getBrandCode() { return brandCode; }
    public String getCarBrand() { return carBrand; }
    public String getCarModel() { return carModel; }
    public String getDeleteFlag() { return deleteFlag; }
}
