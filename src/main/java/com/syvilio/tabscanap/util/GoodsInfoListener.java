package com.syvilio.tabscanap.util;

import com.syvilio.tabscanap.database.CollectLogNew;

/**
 * The text file that goes into a collected log's zip: what the log is about, one "name: value"
 * line each.
 */
public final class GoodsInfoListener {
    private GoodsInfoListener() {
    }

    /** withFiles adds where the log and its zip lie. */
    public static String buildLogText(CollectLogNew log, boolean withFiles) {
        StringBuilder text = new StringBuilder();
        text.append("title: ").append(log.getTitle()).append('\n');
        text.append("vehicleModel: ").append(log.getVehicleModel()).append('\n');
        text.append("carInfo: ").append(log.getCarInfo()).append('\n');
        text.append("vin: ").append(log.getVin()).append('\n');
        text.append("createTime: ").append(log.getCreateTime()).append('\n');
        if (withFiles) {
            text.append("sourceLogPath: ").append(log.getSourceLogPath()).append('\n');
            text.append("zipPath: ").append(log.getZipPath()).append('\n');
        }
        return text.toString();
    }
}
