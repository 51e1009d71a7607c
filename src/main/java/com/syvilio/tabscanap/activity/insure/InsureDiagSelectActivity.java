package com.syvilio.tabscanap.activity.insure;

import android.widget.TextView;

import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import android.app.Dialog;

import com.syvilio.tabscanap.bean.net.VinGetBean;

/** Diagnosis selection of the insurance version: the vehicle found for a VIN. */
public class InsureDiagSelectActivity extends BaseActivity {
    /** The dialog on show, if any; its cancel closes it. */
    public Dialog dialog;

    @Override
    public final int getLayoutId() {
        return R.layout.act_versions_plain;
    }

    @Override
    public final void initViews() {
        initTitleBar(ResUtils.getString(R.string.versions_insure_diag), false);
    }

    /** The VIN lookup answered: shows the vehicle level found, if any. */
    public static void handleVinResult(InsureDiagSelectActivity activity, VinGetBean.ResultBean result) {
        if (result != null) {
            ((TextView) activity.findViewById(R.id.plain_text)).setText(result.LevelId);
        }
    }
}
