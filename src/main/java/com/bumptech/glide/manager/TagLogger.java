package com.bumptech.glide.manager;

import android.util.Log;

/**
 * The crash reporter's logger: writes to the log under its tag when that level is loggable.
 */
public final class TagLogger {
    public static final TagLogger CRASHLYTICS = new TagLogger("FirebaseCrashlytics");

    public final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String text) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, text, null);
        }
    }

    public void warn(String text, Throwable throwable) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, text, throwable);
        }
    }

    /** Firmware version of the connected VCI. */
    public static String getVciFirmwareVersion() {
        return ReportLinkOpener.getFirmwareVersion();
    }

    /** Folder the firmware package of the given VCI product type is downloaded and unpacked to. */
    public static String firmwareFolder(String type) {
        return androidx.constraintlayout.motion.widget.PathAndKeyStrings.storagePath(new StringBuilder(), "/UpdatePack/" + type + "/");
    }

    /**
     * Asks the backend for the diagram of one part (kind: 1 engine, gearbox and chassis, 2 the
     * drivetrain, 3 to 5 the filter and belts) of a vehicle level. The reply goes out on the event
     * bus with its link also under key in links; a failed request goes out empty.
     */
    public static void requestPartDiagram(int kind, int key, String levelId) {
        java.util.HashMap<String, Object> params = new java.util.HashMap<>();
        params.put("levelId", levelId);
        params.put("type", kind);
        app.data2.NetRequest.get("api/vin/vehicle/image", params, com.syvilio.tabscanap.bean.net.RunChusLinkBean.class,
                new callback.RequestCallback<com.syvilio.tabscanap.bean.net.RunChusLinkBean>() {
                    @Override
                    public void onTypedSuccess(com.syvilio.tabscanap.bean.net.RunChusLinkBean bean, String json) {
                        if (bean.links == null && bean.url != null) {
                            bean.links = new java.util.HashMap<>();
                            bean.links.put(key, bean.url);
                        }
                        org.greenrobot.eventbus.EventBus.getDefault().post(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new com.syvilio.tabscanap.bean.net.RunChusLinkBean());
                    }
                }).execute();
    }
}
