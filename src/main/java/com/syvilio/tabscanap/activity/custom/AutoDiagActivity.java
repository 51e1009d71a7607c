package com.syvilio.tabscanap.activity.custom;

import android.widget.TextView;

import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

/** Automatic diagnosis, opened after login with login_extra 3. */
public class AutoDiagActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.act_versions_plain;
    }

    @Override
    public final void initViews() {
        initTitleBar(ResUtils.getString(R.string.versions_auto_diag), false);
    }

    /** The cars found for the VIN looked up last. */
    public final java.util.ArrayList<Object> carList = new java.util.ArrayList<>();
    /** The VIN looked up last; emptied when the lookup found nothing. */
    public String vin = "";

    /** Shows carList, one car a line. */
    public void refreshCarList() {
        StringBuilder text = new StringBuilder();
        for (Object car : carList) {
            text.append(car).append('\n');
        }
        ((TextView) findViewById(R.id.plain_text)).setText(text);
    }
}
