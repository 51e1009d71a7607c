package com.syvilio.tabscanap.util;

import java.io.File;

import config.StoragePaths;

/**
 * The per-car licences belong to one VCI. When another VCI is bound they are dropped, so that each
 * car is authorized again for the new serial the next time it is opened.
 */
public final class HwLicense {
    private static final String LICENSE_FILE = "EuLicense.lic";

    private HwLicense() {
    }

    public static void update() {
        File vehDiag = new File(StoragePaths.vehDiagEobdDir).getParentFile();
        if (vehDiag != null) {
            deleteLicenses(vehDiag);
        }
    }

    private static void deleteLicenses(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteLicenses(file);
            } else if (LICENSE_FILE.equals(file.getName())) {
                file.delete();
            }
        }
    }
}
