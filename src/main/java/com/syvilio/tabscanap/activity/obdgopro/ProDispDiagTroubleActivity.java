/*
 * Shows the trouble codes of a diagnosis from the act_pro_disp_diag_trouble layout, which the
 * report screen also uses. initViews passes the title bar's right-button click to an
 * EventDispatcher built with this activity.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.widget.hardcustom.AppTitleBar;
import com.syvilio.tabscanobdpro.R;

import app.events.EventDispatcher;
import popup.ExportMenuPopup;

/** The trouble codes of a diagnosis; the title bar's right button offers an export. */
public class ProDispDiagTroubleActivity extends BaseWithLayoutActivity implements ExportMenuPopup.OnExportSelectedListener {
    public AppTitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.act_pro_disp_diag_trouble;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.title_bar);
        // Only the right button gets a listener here, so the left button has none from this class.
        titleBar.setOnRightClickListener(new EventDispatcher(0, this));
    }

    @Override
    public void onExportSelected(String exportType) {
    }
}
