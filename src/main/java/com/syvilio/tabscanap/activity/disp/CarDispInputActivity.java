/*
 * Shares the panel layout with the select screen. initData looks up the coordinator layout and the
 * floating button, then gives the button a ClickActionDispatcher built with code 0 and this
 * activity.
 */
package com.syvilio.tabscanap.activity.disp;

import android.view.View;
import android.widget.ImageView;

import com.syvilio.tabscanobdpro.R;

/** Engine input screen: the floating button shows or hides the bottom panel. */
public class CarDispInputActivity extends BaseDispActivity {
    public View coordinatorLayout;
    public ImageView floatingActionButton;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_car_disp_panel;
    }

    @Override
    public final void initData() {
        coordinatorLayout = findViewById(R.id.disp_coordinator);
        floatingActionButton = findViewById(R.id.disp_floating_button);
        floatingActionButton.setOnClickListener(new ClickActionDispatcher(0, this));
    }
}
