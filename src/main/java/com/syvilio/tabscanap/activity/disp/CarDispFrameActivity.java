/*
 * Looks up the button bar and the floating button, then gives the floating button a
 * ClickDispatcher built with code 0 and this activity.
 */
package com.syvilio.tabscanap.activity.disp;

import android.view.View;
import android.widget.ImageView;

import com.syvilio.tabscanobdpro.R;

/** Engine frame screen: the floating button shows or hides the button bar. */
public class CarDispFrameActivity extends BaseDispActivity {
    public View buttonBar;
    public ImageView floatingActionButton;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_car_disp_frame;
    }

    @Override
    public final void initData() {
        // initData runs from the base class's initViews, after the layout is in place, so these
        // lookups find their views.
        buttonBar = findViewById(R.id.disp_button_bar);
        floatingActionButton = findViewById(R.id.disp_floating_button);
        floatingActionButton.setOnClickListener(new ClickDispatcher(0, this));
    }
}
