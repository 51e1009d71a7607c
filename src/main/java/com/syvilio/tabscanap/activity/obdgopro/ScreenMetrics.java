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

    /** The name of a maintenance item: its code's text before the first colon, or all of it. */
    public static String getCycleTitle(String code) {
        int i = cycleSplit(code);
        return i < 0 ? code : code.substring(0, i).trim();
    }

    /** The interval of a maintenance item: its code's text after the first colon, or nothing. */
    public static String getCycleValue(String code) {
        int i = cycleSplit(code);
        return i < 0 ? "" : code.substring(i + 1).trim();
    }

    private static int cycleSplit(String code) {
        if (code == null) {
            return -1;
        }
        int i = code.indexOf(':');
        int j = code.indexOf('\uff1a');
        return i < 0 ? j : j < 0 ? i : Math.min(i, j);
    }

    /** The tech goods detail page's state, cleared when the page closes. */
    public static com.syvilio.tabscanap.bean.intent.tech.GoodIntent goodIntent;
    public static com.syvilio.tabscanap.bean.net.ProBrand brand;
    public static com.syvilio.tabscanap.bean.net.GoodsDetail goodsDetail;
    public static com.syvilio.tabscanap.bean.net.GoodsArea goodsArea;
    public static com.syvilio.tabscanap.bean.net.GoodsLanguage goodsLanguage;
}
