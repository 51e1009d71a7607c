package com.syvilio.tabscanap.bean.net;

import java.io.Serializable;
import java.util.List;

/**
 * The answer to a VIN lookup (api/vin/vinvehicle/info): what the VIN decodes to, and the rows of the
 * local vehicle database (JSON, newer than the version asked for) with their new version.
 */
public class VehicleInfoDB implements Serializable {
    public long newVersionResult;
    public List<String> modelResult;
    public List<VehicleLevelBean> decodeResult;

    public long getNewVersionResult() {
        return newVersionResult;
    }

    public void setNewVersionResult(long newVersionResult) {
        this.newVersionResult = newVersionResult;
    }

    public List<String> getModelResult() {
        return modelResult;
    }

    public void setModelResult(List<String> modelResult) {
        this.modelResult = modelResult;
    }

    public List<VehicleLevelBean> getDecodeResult() {
        return decodeResult;
    }

    public void setDecodeResult(List<VehicleLevelBean> decodeResult) {
        this.decodeResult = decodeResult;
    }
}
