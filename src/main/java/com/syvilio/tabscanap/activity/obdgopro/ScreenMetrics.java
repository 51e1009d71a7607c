package com.syvilio.tabscanap.activity.obdgopro;

/**
 * The display size, captured once when the application starts.
 */
public final class ScreenMetrics {
    public static int densityDpi;
    public static int widthPixels;
    public static int heightPixels;

    private ScreenMetrics() {
    }

    /** The picture of the VCI shown on its screens. */
    public static int getVciImage() {
        return com.syvilio.tabscanobdpro.R.drawable.ic_a1_vci;
    }

    public static int getUpdateImage() {
        return getVciImage();
    }

    /** Help for the screen on top: 1 the questions (FAQ), 2 an e-mail to support. */
    public static void openHelp(int which) {
        android.app.Activity top = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        if (top == null) {
            return;
        }
        if (which == 1) {
            top.startActivity(new android.content.Intent(top, ProQuestionActivity.class));
        } else if (which == 2) {
            top.startActivity(new android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:")));
        }
    }

    /** The goods the tech version's goods pages show. */
    public static com.syvilio.tabscanap.bean.net.ProGoods goods;
}
