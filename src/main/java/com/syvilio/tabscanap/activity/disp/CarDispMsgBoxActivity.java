/*
 * initData gives the OK button a ClickHandler built with code 1 and this screen. The static
 * onMsgBoxClick takes the screen as an argument and finishes it.
 */
package com.syvilio.tabscanap.activity.disp;

import app.click.ClickHandler;

import com.syvilio.tabscanobdpro.R;

/** Engine message screen: its button closes it. */
public class CarDispMsgBoxActivity extends BaseDispActivity {

    public static void onMsgBoxClick(CarDispMsgBoxActivity activity) {
        activity.finish();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_car_disp_msg_box;
    }

    @Override
    public final void initData() {
        findViewById(R.id.disp_msg_box_ok).setOnClickListener(new ClickHandler(1, this));
    }
}
