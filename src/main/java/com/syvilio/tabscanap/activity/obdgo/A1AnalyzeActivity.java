/*
 * Shows a switch bound to the SPUtils boolean "analyse_collect". Its starting state comes from
 * storage, and each toggle is written back right away.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.widget.CompoundButton;

import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanobdpro.R;

/** Statistics: whether diagnosis sessions send their anonymous analysis data (SP "analyse_collect"). */
public class A1AnalyzeActivity extends A1BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.act_a1_analyze;
    }

    @Override
    public void initView() {
        setTitleText(R.string.setting_analyze);
        CompoundButton collect = findViewById(R.id.analyse_collect);
        // When the key is missing, the default is true, so the switch starts on.
        collect.setChecked(SPUtils.getInstance().getBoolean("analyse_collect", true));
        // Every change is saved immediately; there is no separate save step.
        collect.setOnCheckedChangeListener((v, on) -> SPUtils.getInstance().put("analyse_collect", on));
    }
}
