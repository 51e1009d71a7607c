package com.syvilio.tabscanap.activity.obdgo;

import com.syvilio.tabscanap.activity.normal.NormalClickDispatcher;
import com.syvilio.tabscanobdpro.R;

/** The A1 diagnosis and repair report entry: its button starts the diagnosis menu. */
public class A1DiagOBDReportActivity extends A1BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_a1_diag_obd_report;
    }

    @Override
    public void initView() {
        findViewById(R.id.report).setOnClickListener(new NormalClickDispatcher(2, this));
    }

    public static void onReportClick(A1DiagOBDReportActivity activity) {
        activity.launchActivity(A1DiagMenuActivity.class);
    }
}
