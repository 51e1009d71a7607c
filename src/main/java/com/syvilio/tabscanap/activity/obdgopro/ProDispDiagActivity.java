/*
 * Shows the pro diagnosis screen from its layout and, once initViews runs, binds the title bar's
 * left-button click to a SharedCallbackDispatcher built with this activity. titleBar is null until
 * then.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import androidx.core.view.inputmethod.SharedCallbackDispatcher;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.widget.hardcustom.AppTitleBar;
import com.syvilio.tabscanobdpro.R;

/** The pro diagnosis screen; the title bar's left button goes back. */
public class ProDispDiagActivity extends BaseWithLayoutActivity {
    public AppTitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.act_pro_disp_diag;
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setOnLeftClickListener(new SharedCallbackDispatcher(0, this));
    }
}
