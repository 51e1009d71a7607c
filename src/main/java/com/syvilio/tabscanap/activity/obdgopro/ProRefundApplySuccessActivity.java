package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.databinding.ActObdgoProRefundApplySuccessBinding;
import com.syvilio.tabscanobdpro.R;

import d.f.a.x.b.b_2;
import d.f.a.x.b.g_2;
import lib.shared.app.ui.listener.RefundSuccessClickListener;

public class ProRefundApplySuccessActivity extends BaseWithLayoutActivity {


    public ActObdgoProRefundApplySuccessBinding binding;

    @Override
    public View createContentView() {
        // Inflated with no parent and attachToRoot false. The base class receives the root view
        // from this method.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.act_obdgo_pro_refund_apply_success, null, false);
        // The listener is given this activity.
        binding.actionButton.setOnClickListener(new RefundSuccessClickListener(this));
        return binding.getRoot();
    }

    @Override
    public void initStatusBar() {
        g_2 delegate = g_2.r(this);
        // Hides the bar through the g_2 delegate obtained for this activity.
        delegate.e(b_2.FLAG_HIDE_BAR);
        delegate.f();
    }

    @Override
    public void initData() {

    }


}
