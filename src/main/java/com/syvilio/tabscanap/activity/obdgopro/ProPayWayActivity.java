/*
 * Lets the user pick one of four payment types for the order held by the OrderManager singleton,
 * then submit it. initData registers orderCallback with the manager and may replace its goods with
 * an order passed in the intent. It then sets a deadline 30 minutes after the order was created
 * and registers for ticks that refresh the countdown and leave the page when time runs out.
 * payTypeListener stores the chosen type, and refreshPayWayChecks redraws the boxes. submitPay
 * posts the type and order number to the backend, guarded by the manager's busy flag. onDestroy
 * unregisters both listeners.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.content.Intent;
import android.view.View;

import app.callback.ActivityCallback;
import app.data2.OrderListRepository;
import app.data2.OrderManager;
import app.data2.PayAlgorithmCallback;
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.bean.net.CodingAlgorithm;
import com.syvilio.tabscanap.bean.net.OrderGoods;
import com.syvilio.tabscanap.databinding.ActObdgoProPayWayBinding;
import com.syvilio.tabscanap.databinding.LayoutHeaderNormalObdgoBinding;
import com.syvilio.tabscanap.util.ActivityManager2;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;
import purchase.OrderListener;
import pay.PayTypeListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

// 支付方式选择页面
public class ProPayWayActivity extends BaseWithLayoutActivity implements ActivityManager2.TickListener {
    public static final int DEFAULT_CODE = 0;
/**
 * 0 means nothing chosen; 1 to 4 match the four check boxes.
 */
public int type = 0;
public ActObdgoProPayWayBinding binding;
public LayoutHeaderNormalObdgoBinding bindingt;

public OrderGoods order;
/**
 * Deadline in epoch milliseconds, compared with the clock on every tick and on back.
 */
public long payTime;

/**
 * Registered in initData and removed in onDestroy. When the algorithm is ready it opens
 * PayPageActivity before hiding loading, and a completed purchase closes this page.
 */
public final OrderListener orderCallback = new OrderListener() {
    @Override
    public void onPayAlgorithmReady() {
        startActivity(new Intent().setClass(ProPayWayActivity.this, PayPageActivity.class));
        hideLoading();
    }

    @Override
    public void onPayAlgorithmFailed() {
        hideLoading();
    }

    @Override
    public void onPurchased() {
        finish();
    }
};

public final PayTypeListener payTypeListener = new PayTypeListener() {
    @Override
    public void selectFirstType() {
        type = 1;
        refreshPayWayChecks();
    }

    @Override
    public void selectThirdType() {
        type = 3;
        refreshPayWayChecks();
    }

    @Override
    public void selectFourthType() {
        type = 4;
        refreshPayWayChecks();
    }

    @Override
    public void submitPay() {
        // With no type chosen the user gets a toast, and no loading or request starts.
        if (type == 0) {
            ResUtils.showToast(R.string.choose_pay_way);
            return;
        }
        // Loading is shown even when the busy check below skips the request, so hiding it is left
        // to orderCallback.
        showLoading();
        OrderManager orderManager = OrderManager.getInstance();
        int payType = type;
        // ignore a second submit while a payment request is running
        if (!orderManager.busy) {
            // Set before posting, so a second tap while busy sends nothing; this class never
            // clears the flag.
            orderManager.busy = true;
            orderManager.payType = payType;
            HashMap map = new HashMap<>();
            map.put("payType", payType);
            // Relies on goods being set, which initData does before any submit can happen.
            map.put("orderNumber", orderManager.goods.getOrderNumber());
            com.xiaomi.push.BackendApi.postJson("api/obdgoproPay", map, CodingAlgorithm.class, new PayAlgorithmCallback(orderManager, payType)).b();
        }
    }

    @Override
    public void selectSecondType() {
        type = 2;
        refreshPayWayChecks();
    }
};
    @Override
    public final View createView() {
        if(binding == null) {
            binding = ActObdgoProPayWayBinding.inflate(getLayoutInflater());
            binding.setPayListener(payTypeListener);
            bindingt = binding.header;
            bindingt.titleText.setText(ResUtils.getString(R.string.order_pay_way));
            bindingt.setBackClick(this::onBackPressed);
                }
        return binding.getRoot();
    }

    @Override
    public final void initData() {
        OrderManager.getInstance().addListener(orderCallback);
        // an order of the list comes as the extra
        if (getIntent().hasExtra("ProGoodsOrder")) {
            // Without the extra, the goods already held by the manager are used, and they must be
            // non-null for the reads below.
            OrderManager.getInstance().goods = (OrderGoods) getIntent().getSerializableExtra("ProGoodsOrder");
        }
        order = OrderManager.getInstance().goods;

        String unit = order.getUnit();

        // 30*60000 is 1,800,000 ms, or 30 minutes. Example: an order created at 10:00 has a
        // deadline of 10:30, so at 10:12 the hint shows 18 minutes left.
        payTime = ResUtils.parseDate(order.getCreatedDate()).getTime() + 30*60000;
        if (payTime > System.currentTimeMillis()){
            binding.payTimeHint.setText(String.format(ResUtils.getString(R.string.topay_time_hint), ResUtils.formatDuration(payTime - System.currentTimeMillis())));
            // Ticks are registered only while time remains. Otherwise the order list is reloaded
            // and the page finishes, but finish does not return, so the price and layouts below
            // are still set.
            ActivityManager2.getInstance().register(this);
        } else {
            OrderListRepository.instance.loadOrders();
            finish();
        }
        binding.priceText.setText(ResUtils.formatPrice(order.getPrice(), unit));
        // All four areas are hidden first, then area 1 shows its two layouts and any other area
        // shows otherAreaLayout. extraPayLayout stays hidden in every case.
        binding.otherAreaLayout.setVisibility(View.GONE);
        binding.areaOneExtraLayout.setVisibility(View.GONE);
        binding.areaOneLayout.setVisibility(View.GONE);
        binding.extraPayLayout.setVisibility(View.GONE);
        if (order.getArea() == 1) {
            binding.areaOneLayout.setVisibility(View.VISIBLE);
            binding.areaOneExtraLayout.setVisibility(View.VISIBLE);
        } else {
            binding.otherAreaLayout.setVisibility(View.VISIBLE);
        }
        // type is still 0 here, so every box starts unchecked.
        refreshPayWayChecks();
    }

    /**
     * With time left, it posts ActivityCallback 3 to the UI thread; once expired, it reloads the
     * order list and backs out.
     */
    public final void handleBack() {
        if (payTime > System.currentTimeMillis()) {
            runOnUiThread(new ActivityCallback(3, this));
        } else {
            OrderListRepository.instance.loadOrders();
            onBackPressed();
        }
    }

    @Override
    public final void setupNavBar() {
        ImmersionBar.with(this).titleBar(bindingt.titleBarView).init();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops ticks, so onTick no longer touches the binding after destruction.
        ActivityManager2.getInstance().unregister(this);
        OrderManager.getInstance().removeListener(orderCallback);
    }

    /**
     * Clears every box and then checks the one matching type; 0 or any value outside 1 to 4 leaves
     * all unchecked.
     */
    public final void refreshPayWayChecks() {
        binding.payTypeOneCheck.setChecked(false);
        binding.payTypeTwoCheck.setChecked(false);
        binding.payTypeThreeCheck.setChecked(false);
        binding.payTypeFourCheck.setChecked(false);
        switch (type) {
            case 1:
                binding.payTypeOneCheck.setChecked(true);
                break;
            case 2:
                binding.payTypeTwoCheck.setChecked(true);
                break;
            case 3:
                binding.payTypeThreeCheck.setChecked(true);
                break;
            case 4:
                binding.payTypeFourCheck.setChecked(true);
                break;
        }
    }

    /** Each second the time left is shown again; when it is over, the page leaves. */
    @Override
    public final void onTick() {
        // On expiry, handleBack reloads the order list before leaving.
        if (payTime > System.currentTimeMillis()) {
            binding.payTimeHint.setText(String.format(ResUtils.getString(R.string.topay_time_hint), ResUtils.formatDuration(payTime - System.currentTimeMillis())));
        } else {
            handleBack();
        }
    }
}
