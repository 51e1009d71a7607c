/*
 * Shows the outcome of the last refund request kept in OrderRepository: a "none" message when no
 * refund is pending, otherwise a formatted message carrying its order number. createView builds
 * the view binding lazily, and setupNavBar and initData both read binding, so they need createView
 * to have run first.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import app.click.ClickDispatcher;
import app.shop.OrderRepository;

import com.gyf.immersionbar.ImmersionBar;
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.bean.net.OrderRefund;
import com.syvilio.tabscanap.databinding.ActObdgoProRefundApplyBinding;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

/** The refund applied for last (OrderRepository.pendingRefund). */
public class ProRefundApplyActivity extends BaseWithLayoutActivity {
    public ActObdgoProRefundApplyBinding binding;

    @Override
    public View createView() {
        // Inflates only once; later calls return the same root view.
        if (binding == null) {
            binding = ActObdgoProRefundApplyBinding.inflate(getLayoutInflater());
            binding.header.titleText.setText(R.string.refund);
            binding.header.headerBack.setOnClickListener(new ClickDispatcher(7, this));
        }
        return binding.getRoot();
    }

    @Override
    public void setupNavBar() {
        ImmersionBar.with(this).titleBar(binding.header.titleBarView).init();
    }

    @Override
    public void initData() {
        OrderRefund refund = OrderRepository.INSTANCE.getPendingRefund();
        // refund_applied_fmt is filled with the refund's order number through String.format.
        binding.refundHint.setText(refund == null ? ResUtils.getString(R.string.refund_none)
                : String.format(ResUtils.getString(R.string.refund_applied_fmt), refund.getOrderNumber()));
    }
}
