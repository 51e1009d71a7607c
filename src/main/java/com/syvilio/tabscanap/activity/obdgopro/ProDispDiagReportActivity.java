package com.syvilio.tabscanap.activity.obdgopro;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson2.JSON;
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.activity.disp.CarDispA1ReportDetailActivity;
import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispOBDReportBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.bean.net.ReportBean;
import com.syvilio.tabscanap.database.ReportData;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.ReportBuilder;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanap.widget.hardcustom.AppTitleBar;
import com.syvilio.tabscanobdpro.R;

import app.action.CallbackDispatcher;
import app.action.TargetCallback;
import popup.ExportMenuPopup;

/**
 * The report of a diagnosis; the title bar's left button goes back, its right button offers an export.
 * The engine's report page is stored as the device's latest report, which the report detail shows;
 * back answers the engine.
 */
public class ProDispDiagReportActivity extends BaseWithLayoutActivity implements ExportMenuPopup.OnExportSelectedListener {
    /** The view the export menu drops down from. */
    public View anchorView;
    public CDispOBDReportBeanEvent reportEvent;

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
    public void onCdispEvent(CdispEvent event) {
        super.onCdispEvent(event);
        BaseBeanEvent page = DiagnosticViewModel.getInstance().getBeanEvent(event);
        if (!(page instanceof CDispOBDReportBeanEvent) || page == reportEvent) {
            return;
        }
        reportEvent = (CDispOBDReportBeanEvent) page;
        ((AppTitleBar) anchorView).setTitle(reportEvent.getStrCaption());
        ReportBean report = ReportBuilder.build(2, reportEvent);
        ReportData data = new ReportData();
        data.setSnCode(UserUtils.getSnCode());
        data.setCreateTime(report.getDiagnostic_time());
        data.setReportBean(JSON.toJSONString(report));
        DatabaseHelper.getDaoSession().getReportDataDao().insert(data);
        startActivity(new Intent(this, CarDispA1ReportDetailActivity.class));
    }

    /** Back from the report detail ends the report page too, so the session returns to its menu. */
    @Override
    protected void onRestart() {
        super.onRestart();
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (reportEvent == null) {
            return;
        }
        reportEvent.setBackFlag(0x030000FF);
        reportEvent.lockAndSignalAll();
    }

    @Override
    public void onExportSelected(String exportType) {
    }
}
