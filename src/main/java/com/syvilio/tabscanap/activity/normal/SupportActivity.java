/*
 * Support menu screen: it sets its title and sends each of four clickable entries to its own
 * activity through openActivitySingleTop. Butter Knife binds the click handler to the ids listed
 * in @OnClick.
 */
package com.syvilio.tabscanap.activity.normal;

import android.view.View;

import butterknife.OnClick;

import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

public class SupportActivity extends BaseActivity {
    @Override
    public final int getLayoutId() {
        return R.layout.act_support;
    }

    @Override
    public final void initViews() {
        initTitleBar(ResUtils.getString(R.string.support), false);
    }

    @OnClick({R.id.SupportCustomer, R.id.SupportQuestion, R.id.SupportHotLine,R.id.UserGuidance})
    public void onViewClicked(View view) {
        // Ids other than the four bound in @OnClick fall through to default and do nothing.
        switch (view.getId()) {
            case R.id.SupportCustomer:
                openActivitySingleTop(HelpFeedbackActivity.class,false);
                break;
            case R.id.SupportQuestion:
                openActivitySingleTop(QuestionActivity.class,false);
                break;
            case R.id.SupportHotLine:
                openActivitySingleTop(SupportHotLineActivity.class,false);
                break;
            case R.id.UserGuidance:
                openActivitySingleTop(UserGuidanceActivity.class,false);
                break;
            default:
                break;
        }
    }
}
