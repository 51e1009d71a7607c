package com.syvilio.tabscanap.jni.diagnostic.constant;

import com.syvilio.tabscanap.bean.normal.HaveRepairCarInfoBean;
import com.syvilio.tabscanap.jni.diagnostic.CDispMenu;

/**
 * State shared between the app and the diagnosis engine: the VCI's status and voltage, the vehicle
 * and product a session runs for, and the session's flags.
 */
public final class JNIConstant {
    /** 1 while a VCI is connected, 0 otherwise. */
    public static volatile int VciStatus = 0;
    public static volatile double voltage = 0.0;

    public static volatile String VIN_CODE = "";
    public static String ORIGINAL_VIN_CODE = "";

    public static int DiagnoseType = 0;
    public static String VehiclePath = "";
    public static String VehicleLink = "";
    public static String VehicleSoPath = "";
    public static String VehicleModel = "";
    public static String VehicleLanguage = "";
    public static String carNameCn = "";
    public static String carNameEn = "";
    public static HaveRepairCarInfoBean mHaveRepairCarInfoBean;

    public static String AppName = "";
    public static String VersionId = "";
    public static String GoodsId = "";
    public static String GoodsName = "";
    public static String VehModel = "";
    public static String brandId = "";
    public static String modelId = "";
    public static String yearId = "";
    public static String restoreUrl = "";

    public static volatile boolean A1Diag = false;
    public static volatile boolean A1WaitDiag = false;
    public static volatile boolean isCodingOp = false;
    /** True while no session runs: a new one may start. */
    public static volatile boolean isDiagnosticExit = true;
    public static volatile boolean isExiting = false;

    private JNIConstant() {
    }

    /** Forgets the menu clicks recorded for pages of this display type. */
    public static void removePath(int nDispType) {
        CDispMenu.removeClickMap(nDispType);
    }
}
