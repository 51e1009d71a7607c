/*
 * Guide callback whose b method stores is_first_guide as false in shared preferences.
 */
package com.syvilio.tabscanap.activity.obdgo;

import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.util.AppConstants;

public final class GuideCallback implements x.b_2 {
    @Override
    public void a() {
        int unused = AppConstants.SAVE_POSITION;
    }

    @Override
    public void b() {
        int unused = AppConstants.SAVE_POSITION;
        // The stored false replaces any default, so later reads of is_first_guide return false.
        SPUtils.getInstance().put("is_first_guide", false);
    }
}
