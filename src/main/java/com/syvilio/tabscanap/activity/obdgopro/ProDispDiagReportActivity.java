package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.widget.hardcustom.AppTitleBar;
import com.syvilio.tabscanobdpro.R;

import app.action.CallbackDispatcher;
import app.action.TargetCallback;
import popup.ExportMenuPopup;

/** The report of a diagnosis; the title bar's left button goes back, its right button offers an export. */
public class ProDispDiagReportActivity extends BaseWithLayoutActivity implements ExportMenuPopup.OnExportSelectedListener {
    /** The view the export menu drops down from. */
    public View anchorView;

    @Override
    public int getLayoutId() {
        return R.layout.act_pro_disp_diag_trouble;
    }

    @Override
    public void initViews() {
        AppTitleBar titleBar = findViewById(R.id.title_bar);
        anchorView = titleBar;
        titleBar.setOnLeftClickListener(new CallbackDispatcher(5, this)::onLeftClick);
        titleBar.setOnRightClickListener(new TargetCallback(0, this));
    }

    @Override
    public void onExportSelected(String exportType) {
    }
}
