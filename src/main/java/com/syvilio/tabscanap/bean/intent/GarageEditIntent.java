package com.syvilio.tabscanap.bean.intent;

import com.syvilio.tabscanap.database.Garage;
import java.io.Serializable;

/**
 * What the add-car screen is opened for: adding or editing a car (a new one to fill unless one is
 * given), whether the VIN may be changed, a VIN to start with, and the flow it comes from.
 */
public class GarageEditIntent implements Serializable {
    public boolean addCar;
    public boolean lockEditVin;
    public Garage garage = new Garage();
    public String vinCode;
    public Source source;

    public boolean isAddCar() {
        return addCar;
    }

    public void setAddCar(boolean addCar) {
        this.addCar = addCar;
    }

    public boolean isLockEditVin() {
        return lockEditVin;
    }

    public void setLockEditVin(boolean lockEditVin) {
        this.lockEditVin = lockEditVin;
    }

    public Garage getGarage() {
        return garage;
    }

    public void setGarage(Garage garage) {
        this.garage = garage;
    }

    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }

    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    /** The flow that opened the screen: REPORT uploads the pending diagnosis report after saving. */
    public enum Source {
        REPORT
    }

}
