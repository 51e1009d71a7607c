package com.syvilio.tabscanap.util;

import com.syvilio.tabscanap.bean.net.VinGetBean;

/**
 * VIN lookups: their result is handed to an OnVinResultListener.
 */
public final class VinQueryUtil {
    private VinQueryUtil() {
    }

    public interface OnVinResultListener {
        void onVinResolved(VinGetBean.ResultBean resultBean);
    }
}
