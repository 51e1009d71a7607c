/*
 * Shows the order confirmation page for a goods purchase. It reads the goods from the launching
 * intent and asks the backend to generate an order; when orderListener receives that order,
 * refreshOrderView fills in prices, discount, points and tax. Toggling points flips usePoints and
 * recomputes the view from the same order without a new request. Submitting posts the chosen total
 * and points, and a pending purchase moves on to ProPayWayActivity. Both requests go through the
 * shared OrderManager, whose busy flag stops a second request while one is in flight;
 * orderListener is added in initData and removed in onDestroy.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.bean.intent.ProGoodsIntent;
import com.syvilio.tabscanap.bean.net.GenerateOrder;
import com.syvilio.tabscanap.bean.net.OrderGoods;
import com.syvilio.tabscanap.bean.net.User;
import com.syvilio.tabscanap.databinding.ActObdgoProComfirmOrderBinding;
import com.syvilio.tabscanap.databinding.LayoutHeaderNormalObdgoBinding;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;
import app.action.ConfirmActionListener;
import com.gyf.immersionbar.ImmersionBar;
import app.data2.IntegralRepository;
import app.data2.OrderGenerateCallback;
import app.data2.OrderManager;
import app.data2.OrderPurchaseCallback;
import dialog.BaseDialog;
import app.listener.ActivityBackAction;
import purchase.OrderListener;

import java.text.DecimalFormat;
import java.util.HashMap;

public class ProConfirmOrderActivity extends BaseWithLayoutActivity {

    /**
     * Handles generation and purchase outcomes; it must stay the same instance so onDestroy
     * removes exactly what initData added.
     */
    public final OrderListener orderListener;
    /**
     * Bound to the layout through setClickListener in createContentView.
     */
    public final ConfirmActionListener actionListener;

    public ProGoodsIntent goodsIntent;
    public GenerateOrder generateOrder;
    public String unit;
    /**
     * True only when the user's points strictly exceed the order's minimum; recomputed on each
     * refresh.
     */
    public boolean canRedeem = false;
    /**
     * Selects the with-redeem or without-redeem tax and total, and whether points are sent on
     * submit.
     */
    public boolean usePoints;

    /**
     * These four are derived in refreshOrderView from generateOrder; totalPrice is also what
     * onSubmitClick sends, formatted to two decimals.
     */
    public double redeemPrice;
    public double discount;
    public double tax;
    public double totalPrice;

    public ActObdgoProComfirmOrderBinding contentBinding;
    public LayoutHeaderNormalObdgoBinding headerBinding;
    /**
     * Built on the first rules click and reused, then dismissed in onDestroy.
     */
    public BaseDialog rulesDialog;

    public ProConfirmOrderActivity() {
        this.orderListener = new OrderListener() {
            @Override
            public final void onGenerated(GenerateOrder order) {
                // Stored before the refresh, which reads every price from it.
                generateOrder = order;
                refreshOrderView(ProConfirmOrderActivity.this);
            }

            @Override
            public final void onPurchaseFailed() {
                // Only hides the spinner and leaves the page open, so the user can submit again.
                hideLoading();
            }

            @Override
            public final void onGenerateError() {
                // Without a generated order the page has nothing to show, so it closes.
                hideLoading();
                finish();
            }

            @Override
            public final void onPurchasePending() {
                // A pending purchase continues on the payment-method page; this page is finished
                // so back does not return to it.
                Intent intent = new Intent();
                intent.setClass(ProConfirmOrderActivity.this, ProPayWayActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public final void onGenerateFailed() {
                hideLoading();
                finish();
            }
        };
        this.actionListener = new ConfirmActionListener() {
            @Override
            public final void onShareClick() {
                User user = UserUtils.getUser();
                // Sharing needs a logged-in user with a registration code; otherwise the click
                // does nothing.
                if (user == null) return;
                if (TextUtils.isEmpty(user.getRegCode())) return;
                
                String fullUrl = "http://api.shop.example/prod-api/operator/bff.op.share/html?type=1&inviteCode=" + user.getRegCode();
                openWebPage("", fullUrl);
            }

            @Override
            public final void onPointsToggle() {
                // Ignored unless redeeming is allowed, so the checkbox cannot turn on points the
                // user lacks.
                if (!canRedeem) return;
                usePoints = !usePoints;
                contentBinding.pointsCheck.setChecked(usePoints);
                // Recomputes tax and total from the stored order; no new request is made.
                refreshOrderView(ProConfirmOrderActivity.this);
            }

            @Override
            public final void onRulesClick() {
                // The dialog and its message are built once from generateOrder, so later refreshes
                // don't change the text; generateOrder must already be set.
                if (rulesDialog == null) {
                    BaseDialog dialog = new BaseDialog(ProConfirmOrderActivity.this);
                    dialog.setTitleText(ResUtils.getString(R.string.points_order_rules_title));
                    dialog.setMessage(String.format(ResUtils.getString(R.string.points_order_rules),
                            generateOrder.getRedeemMinPoints(),
                            generateOrder.getRedeemPointUnit(),
                            ResUtils.formatPrice(generateOrder.getRedeemPriceUnit(), unit),
                            generateOrder.getOrderMaxRedeemRation()));
                    dialog.setConfirmButton(ResUtils.getString(R.string.OK), null);
                    rulesDialog = dialog;
                }
                rulesDialog.messageTv.setGravity(8388611);
                rulesDialog.show();
            }

            @Override
            public final void onSubmitClick() {
                showLoading();
                OrderManager manager = OrderManager.getInstance();
                // For example, a total of 39.5 is sent as "39.50".
                String price = new DecimalFormat("0.00").format(totalPrice);
                // Points are sent only when applied; otherwise 0.
                int points = usePoints ? generateOrder.getRedeemPoints() : 0;
                // skip while another request is still running
                if (!manager.busy) {
                    // Set before posting so a second tap, or initData, cannot start another
                    // request on the shared manager.
                    manager.busy = true;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("goodsId", manager.pendingKey);
                    map.put("language", UserUtils.getLanguage());
                    map.put("points", points);
                    map.put("price", price);
                    BackendApi.postJson("api/obdgo-pro-user-purchase-records", map, OrderGoods.class, new OrderPurchaseCallback(manager))
                            .b();
                }
            }
        };
    }

    @Override
    public final View createContentView() {
        // Inflated once; later calls return the same root.
        if (null == contentBinding) {
            contentBinding = ActObdgoProComfirmOrderBinding.inflate(getLayoutInflater(), null, false);
            contentBinding.setClickListener(this.actionListener);

            headerBinding = contentBinding.header;
            headerBinding.titleText.setText(ResUtils.getString(R.string.confirm_order));
            headerBinding.setBackClick(new ActivityBackAction(this, 1));
        }
        return contentBinding.getRoot();
    }

    @Override
    public final void setupNavBar() {
        // Relies on headerBinding, so createContentView must have run first.
        ImmersionBar.with(this)
                .titleBar(headerBinding.titleLayout)
                .init();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        for (OrderListener listener : OrderManager.getInstance().snapshotListeners()) {
        }
    }

    @Override
    public final void initData() {
        // The launching intent must carry a ProGoodsIntent under this key; refreshOrderView reads
        // the price, goods and car info from it.
        goodsIntent = (ProGoodsIntent) getIntent().getSerializableExtra("ProGoodsIntent");
        // Registered before the request is sent, so the result has a listener to reach.
        OrderManager.getInstance().addListener(orderListener);
        showLoading();
        OrderManager manager = OrderManager.getInstance();
        // skip while another request is still running
        if (!manager.busy) {
            manager.busy = true;
            HashMap<String, Object> map = new HashMap<>();
            map.put("goodsId", manager.pendingKey);
            map.put("language", UserUtils.getLanguage());
            BackendApi.get("api/goodsGenerateOrder", map, GenerateOrder.class, new OrderGenerateCallback(manager)).b();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering stops later order callbacks from touching this destroyed activity, and
        // dismissing avoids a leaked dialog window.
        OrderManager.getInstance().removeListener(orderListener);
        if (rulesDialog != null) {
            rulesDialog.dismiss();
        }
    }

    /**
     * Static and given the activity explicitly, it recomputes every derived price from
     * generateOrder and goodsIntent and then redraws; both must be non-null.
     */
    public static void refreshOrderView(ProConfirmOrderActivity activity) {
        activity.hideLoading();
        activity.unit = activity.generateOrder.getUnit();
        IntegralRepository integralRepo = IntegralRepository.instance;
        // Strictly greater, so with a minimum of 100, a balance of exactly 100 points is not
        // enough.
        activity.canRedeem = integralRepo.integral > activity.generateOrder.getRedeemMinPoints();
        // The original price of the order minus the intent's current price, e.g. 50.00 - 39.99 =
        // 10.01.
        activity.discount = activity.generateOrder.getOriginalPrice() - activity.goodsIntent.getCurrPrice();
        // usePoints picks one of two sets of values from the order: the redeem amount, tax and
        // total with points, or zero redeem with the plain tax and total.
        activity.redeemPrice = activity.usePoints ? activity.generateOrder.getRedeemPrice() : 0;
        activity.tax = activity.usePoints ? activity.generateOrder.getTaxWithRedeem() : activity.generateOrder.getTaxWithoutRedeem();
        activity.totalPrice = activity.usePoints ? activity.generateOrder.getTotalPriceWithRedeem() : activity.generateOrder.getTotalPriceWithoutRedeem();

        activity.contentBinding.goodsLayout.setVisibility(View.VISIBLE);
        activity.contentBinding.orderInfoLayout.setVisibility(View.VISIBLE);

        Glide.with(activity).load(activity.goodsIntent.getGoods().getImage()).into(activity.contentBinding.goodsImage);
        activity.contentBinding.goodsNameText.setText(activity.goodsIntent.getGoods().getGoodsName());
        activity.contentBinding.carInfoText.setText(activity.goodsIntent.getCarInfo().getInfo());
        activity.contentBinding.originalPriceText.setText(ResUtils.formatPrice(activity.generateOrder.getOriginalPrice(), activity.unit));

        // Visibility follows the order's own discount value, while the amount shown is the locally
        // derived difference.
        if (activity.generateOrder.getDiscount() > 0) {
            activity.contentBinding.discountLayout.setVisibility(View.VISIBLE);
            activity.contentBinding.discountAmount.setText("-" + ResUtils.formatPrice(activity.discount, activity.unit));
            activity.contentBinding.discountDescription.setText(activity.generateOrder.getDescription());
        } else {
            activity.contentBinding.discountLayout.setVisibility(View.GONE);
        }

        // When redeeming isn't possible, the checkbox is hidden and only the current balance is
        // shown.
        if (activity.canRedeem) {
            activity.contentBinding.pointsCheck.setVisibility(View.VISIBLE);
            activity.contentBinding.pointsCheck.setChecked(activity.usePoints);
            activity.contentBinding.pointsDeductionText.setText("-" + ResUtils.formatPrice(activity.redeemPrice, activity.unit));
            if (activity.usePoints) {
                activity.contentBinding.pointsDeductionText.setTextColor(ResUtils.getColor(R.color.a1_green));
            } else {
                activity.contentBinding.pointsDeductionText.setTextColor(ResUtils.getColor(R.color.color_grey6));
            }
            activity.contentBinding.pointsInfoText.setText(String.format(ResUtils.getString(R.string.order_point_discount) + "\n" + ResUtils.getString(R.string.curr_point),
                    activity.generateOrder.getRedeemPoints(), ResUtils.formatPrice(activity.generateOrder.getRedeemPrice(), activity.unit),integralRepo.integralText));
        } else {
            activity.contentBinding.pointsCheck.setVisibility(View.GONE);
            activity.contentBinding.pointsInfoText.setText(String.format(ResUtils.getString(R.string.not_enough_points) + "\n" + ResUtils.getString(R.string.curr_point),integralRepo.integralText));
        }

        // A positive tax is shown with a + sign in green; zero or less is shown unsigned in grey.
        if (activity.tax > 0) {
            activity.contentBinding.taxText.setText("+" + ResUtils.formatPrice(activity.tax, activity.unit));
            activity.contentBinding.taxText.setTextColor(ResUtils.getColor(R.color.a1_green));
        } else {
            activity.contentBinding.taxText.setText(ResUtils.formatPrice(activity.tax, activity.unit));
            activity.contentBinding.taxText.setTextColor(ResUtils.getColor(R.color.color_grey6));
        }
        activity.contentBinding.totalPriceText.setText(ResUtils.formatPrice(activity.totalPrice, activity.unit));
    }
}
