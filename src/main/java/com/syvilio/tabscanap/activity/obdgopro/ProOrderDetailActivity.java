/*
 * Shows one order passed in the "ProGoodsOrder" extra and keeps it current through
 * OrderRepository. initData makes that order the repository's selected order and watches the
 * repository's refresh time. Each refresh either finishes the screen, when the selected order is
 * gone, or redraws it through refreshViews. refreshViews sets the status text and buttons,
 * recomputes the pay deadline and restarts the one-second countdown on mainHandler. onRestart
 * reloads the order, and onDestroy stops the countdown.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import app.callback.ClickDispatcher;
import app.click.ClickHandler;
import app.events.EventDispatcher;
import app.listener.DispatchHandler;
import app.shop.OrderRepository;

import com.gyf.immersionbar.ImmersionBar;
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.activity.disp.ClickActionDispatcher;
import com.syvilio.tabscanap.activity.normal.NormalClickDispatcher;
import com.syvilio.tabscanap.bean.enumeration.OrderStatus;
import com.syvilio.tabscanap.bean.net.OrderGoods;
import com.syvilio.tabscanap.databinding.ActObdgoProOrdersDetailBinding;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import dialog.BaseDialog;
import kotlin.Lazy;
import kotlin.LazyKt;
import pagestate.PageStateController;

/**
 * One order (extra "ProGoodsOrder"): status, goods, number, date and price; an unpaid order can
 * be paid (within 30 minutes of its creation) or cancelled, a cancelled one deleted, a paid one
 * refunded.
 */
public class ProOrderDetailActivity extends BaseWithLayoutActivity {
    public ActObdgoProOrdersDetailBinding binding;
    public OrderGoods mOrderGoods;
    /**
     * One dialog built in initData; its confirm button dispatches KIND_PRO_CANCEL_ORDER and its
     * cancel button has no action.
     */
    public BaseDialog baseDialog;
    /** The end of the pay window: created time plus 30 minutes. */
    public long payDeadline;

    /**
     * Created on the first getValue call at the end of refreshViews, when binding exists. Its
     * reload action fetches the current order by id.
     */
    public final Lazy<PageStateController> pageStateController = LazyKt.lazy(() ->
            PageStateController.create(binding.content, false, () -> OrderRepository.INSTANCE.loadOrder(mOrderGoods.getId())));

    /**
     * Ticks once a second while the order has status 0 and the deadline is ahead. When either
     * fails, it hides the timer and stops posting itself.
     */
    public final Runnable countdown = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            // For example, with the order created at 0 ms the deadline is 1,800,000 ms. A tick at
            // 1,799,500 ms updates the text and posts again, and the next tick hides it.
            if (mOrderGoods.getStatus() == 0 && now < payDeadline) {
                new OrderTopayTimeRunnable(ProOrderDetailActivity.this, now).run();
                mainHandler.postDelayed(this, 1000);
            } else {
                binding.tvTopayTime.setVisibility(View.GONE);
            }
        }
    };

    public ActObdgoProOrdersDetailBinding getBinding() {
        return binding;
    }

    public OrderGoods getOrderGoods() {
        return mOrderGoods;
    }

    @Override
    public View createView() {
        if (binding == null) {
            binding = ActObdgoProOrdersDetailBinding.inflate(getLayoutInflater());
            binding.header.titleText.setText(R.string.order_detail);
            // The header's back goes through onBackPressed, the same path as the system back.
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
        // The order comes from the intent, and it is shared with OrderRepository so the
        // repository's reloads and actions work on the same order.
        mOrderGoods = (OrderGoods) getIntent().getSerializableExtra("ProGoodsOrder");
        OrderRepository.INSTANCE.setSelectedOrder(mOrderGoods);
        baseDialog = new BaseDialog(this);
        baseDialog.setCancelButton(ResUtils.getString(R.string.cancel), null);
        baseDialog.setConfirmButton(ResUtils.getString(R.string.define),
                new EventDispatcher(EventDispatcher.KIND_PRO_CANCEL_ORDER, this));
        OrderRepository.INSTANCE.getRefreshLiveData().observe(this, time -> {
            // A time of 0 or less is not a finished refresh and is skipped.
            if (time <= 0) {
                return;
            }
            // Any completed refresh ends the pull-to-refresh spinner, even when it also finishes
            // the screen.
            binding.refreshLayout.setRefreshing(false);
            OrderGoods order = OrderRepository.INSTANCE.getSelectedOrder();
            // The repository clears the selected order when the order is deleted or can no longer
            // be found, so the screen closes.
            if (order == null) {
                // deleted, or no longer found
                finish();
                return;
            }
            mOrderGoods = order;
            refreshViews();
        });
        // Draws the order from the extra right away, without waiting for a load.
        refreshViews();
    }

    @Override
    public void bindListeners() {
        binding.refreshLayout.setOnRefreshListener(new DispatchHandler(0, binding, this));
        binding.copy.setOnClickListener(new ClickDispatcher(7, this));
        binding.toCodingDetail.setOnClickListener(new com.syvilio.tabscanap.activity.disp.ClickDispatcher(8, this));
        binding.getPoints.setOnClickListener(new ClickHandler(7, this));
        binding.toRefund.setOnClickListener(new NormalClickDispatcher(9, this));
        binding.btn1.setOnClickListener(new app.click.ClickDispatcher(6, this));
        binding.btn2.setOnClickListener(new ClickActionDispatcher(7, this));
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // back from paying or refunding: the order is read again
        OrderRepository.INSTANCE.loadOrder(mOrderGoods.getId());
    }

    @Override
    public void onDestroy() {
        // Keeps a queued countdown tick from touching views after the activity is destroyed.
        mainHandler.removeCallbacks(countdown);
        super.onDestroy();
    }

    public void refreshViews() {
        int status = mOrderGoods.getStatus();
        int[] names = {R.string.order_status_unpaid, R.string.order_status_cancelled, R.string.order_status_paid,
                R.string.order_status_refunding, R.string.order_status_refunded};
        // Statuses 0 to 4 map, in order, to unpaid, cancelled, paid, refunding and refunded. Any
        // other value leaves the status text blank.
        binding.statusText.setText(status >= 0 && status < names.length ? ResUtils.getString(names[status]) : "");
        binding.name.setText(mOrderGoods.getGoodsName());
        binding.orderNo.setText(String.format(ResUtils.getString(R.string.order_no_fmt), mOrderGoods.getOrderNumber()));
        binding.createDate.setText(String.format(ResUtils.getString(R.string.order_created_fmt), mOrderGoods.getCreatedDate()));
        binding.actualPrice.setText(ResUtils.formatPrice(mOrderGoods.getPrice(), mOrderGoods.getUnit()));
        // The coding-detail link shows only when the order has vehicle functions.
        binding.toCodingDetail.setVisibility(mOrderGoods.getVehicleFunctions() == null ? View.GONE : View.VISIBLE);
        binding.toRefund.setVisibility(OrderStatus.canRefund(status) || OrderStatus.refunding(status) ? View.VISIBLE : View.GONE);
        boolean unpaid = OrderStatus.cancelable(status);
        binding.btn2.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        // A cancelable order shows both buttons, with btn1 as cancel. Status 1 shows btn1 alone,
        // as delete. Any other status hides both.
        binding.btn1.setVisibility(unpaid || status == 1 ? View.VISIBLE : View.GONE);
        binding.btn1.setText(unpaid ? R.string.cancel_order : R.string.delete_order);
        // The pay window is 30 × 60,000 = 1,800,000 ms after the parsed creation time.
        payDeadline = ResUtils.parseDate(mOrderGoods.getCreatedDate()).getTime() + 30 * 60000;
        // Any pending tick is removed first, so repeated refreshes never leave two countdown
        // chains posting at once.
        mainHandler.removeCallbacks(countdown);
        binding.tvTopayTime.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        // Runs the first tick at once. For an order past its deadline or not in status 0, this
        // hides the timer that the line above just showed.
        countdown.run();
        pageStateController.getValue().showContent();
    }
}
