package com.syvilio.tabscanap.database;

/**
 * One car of a vehicle level id (the id a VIN lookup answers with): its brand, model and year.
 */
public class LevelIdToCar {
    public Long id;
    public String levelid;
    public String brand;
    public String model;
    public String year;

    @Override
    public String toString() {
        return brand + " " + model + " " + year;
    }
}
