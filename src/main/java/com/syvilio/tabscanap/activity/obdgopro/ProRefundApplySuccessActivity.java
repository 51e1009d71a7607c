/*
 * Full-screen confirmation page shown after a refund request, whose only interaction is an action
 * button handled by RefundSuccessClickListener. The layout is inflated through view binding, and
 * the system bars are hidden.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.databinding.ActObdgoProRefundApplySuccessBinding;
import com.syvilio.tabscanobdpro.R;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import lib.shared.app.ui.listener.RefundSuccessClickListener;

public class ProRefundApplySuccessActivity extends BaseWithLayoutActivity {


    public ActObdgoProRefundApplySuccessBinding binding;

    @Override
    public View createContentView() {
        // Inflating with a null parent and attach set to false returns a detached root, which the
        // base activity then sets as content.
        binding = ActObdgoProRefundApplySuccessBinding.inflate(getLayoutInflater(), null, false);
        binding.actionButton.setOnClickListener(new RefundSuccessClickListener(this));
        return binding.getRoot();
    }

    @Override
    public void setupNavBar() {
        // Both the status bar and the navigation bar are hidden; init applies the setting to this
        // activity's window.
        ImmersionBar delegate = ImmersionBar.with(this);
        delegate.hideBar(BarHide.FLAG_HIDE_BAR);
        delegate.init();
    }

    @Override
    public void initData() {

    }


}
