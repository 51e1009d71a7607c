/*
 * Shows the pay page for the order held by OrderManager: one button opens the pay URL, one asks
 * the server whether the order is paid, and one cancels. Results come back through orderListener,
 * which is added in initData and removed in onDestroy. A purchase closes the page, while a failure
 * keeps it open and shows a toast.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import app.data2.OrderManager;
import app.data2.OrderPollCallback;
import app.listener.DispatchHandler;

import com.gyf.immersionbar.ImmersionBar;
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.activity.normal.NormalClickDispatcher;
import com.syvilio.tabscanap.bean.net.OrderGoods;
import com.syvilio.tabscanap.databinding.ActObdgoProPayPageBinding;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;

import java.util.HashMap;

import purchase.OrderListener;

/**
 * Pays the current order (OrderManager) in the browser at the pay URL the pay request returned,
 * then asks the server whether the order is paid.
 */
public class PayPageActivity extends BaseWithLayoutActivity {
    public ActObdgoProPayPageBinding binding;

    public final OrderListener orderListener = new OrderListener() {
        @Override
        public void onPurchased() {
            hideLoading();
            finish();
        }

        @Override
        public void onFailed() {
            hideLoading();
            ResUtils.showToast(R.string.pay_not_done);
        }
    };

    @Override
    public View createView() {
        // Inflates only once, so later createView calls return the same root; setupNavBar and
        // bindListeners read binding, so they need this to have run first.
        if (binding == null) {
            binding = ActObdgoProPayPageBinding.inflate(getLayoutInflater());
            binding.header.titleText.setText(R.string.pay_page);
            binding.header.setBackClick(this::onBackPressed);
        }
        return binding.getRoot();
    }

    @Override
    public void setupNavBar() {
        ImmersionBar.with(this).titleBar(binding.header.titleBarView).init();
    }

    @Override
    public void initData() {
        OrderManager.getInstance().addListener(orderListener);
    }

    @Override
    public void bindListeners() {
        binding.openPay.setOnClickListener(v -> {
            // the pay URL exists only once the pay request has answered
            String url = OrderManager.getInstance().orderKey;
            if (url != null) {
                new DispatchHandler(0, this, url).onConfirm();
            }
        });
        binding.checkPay.setOnClickListener(v -> checkPaid());
        binding.cancelPay.setOnClickListener(new NormalClickDispatcher(4, this));
    }

    /** Reads the order again; OrderPollCallback tells the listeners whether it is paid. */
    public void checkPaid() {
        // In this class the loading indicator shown here is hidden only by orderListener's two
        // callbacks.
        showLoading();
        OrderManager orderManager = OrderManager.getInstance();
        // The record is read by goods id, so id 42 gives api/obdgo-pro-user-purchase-records/42,
        // with no query parameters.
        BackendApi.get("api/obdgo-pro-user-purchase-records/" + orderManager.goods.getId(), new HashMap<>(), OrderGoods.class,
                new OrderPollCallback(orderManager)).b();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here keeps the shared OrderManager from calling back into a destroyed
        // page.
        OrderManager.getInstance().removeListener(orderListener);
    }
}
