package app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.w5_2;
import com.syvilio.tabscanap.activity.obdgopro.ProAppraiseListActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProMyOrdersActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProPayWayActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProToAppraiseActivity;
import com.syvilio.tabscanap.activity.obdgopro.TokenLoginCallback;
import com.syvilio.tabscanap.adapter.obdgopro.ProOrdersConsumeAdapter;
import com.syvilio.tabscanap.bean.net.GoodsLanguage;
import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanap.bean.net.CodingAlgorithm;
import com.syvilio.tabscanap.bean.net.GenerateOrder;
import com.syvilio.tabscanap.bean.net.GoodsAppraise;
import com.syvilio.tabscanap.bean.net.OrderGoods;
import com.syvilio.tabscanap.bean.net.ProGoods;
import com.syvilio.tabscanap.util.UserUtils;
import com.xiaomi.push.e1_2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data2.GoodsAppraiseCallback;
import app.data2.GoodsAppraiseListManager;
import app.data2.GoodsAppraiseNotifier;
import app.data2.OrderGenerateCallback;
import app.data2.OrderManager;
import app.data2.OrderPurchaseCallback;
import app.data2.PayAlgorithmCallback;
import app.data2.ProGoodsManager;
import app.data2.VehicleSelector;
import backend.BackendStandIn;
import listener.AppraiseListener;
import listener.GoodsStatusListener;
import purchase.OrderListener;

/** The shop's goods, orders and reviews against the backend stand-in, through the app's loaders and callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShopTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
        w5_2.k = "http://127.0.0.1:" + backend.start(0) + "/";
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static void login() throws InterruptedException {
        HashMap<String, String> body = new HashMap<>();
        body.put("username", "demo@example.com");
        body.put("password", "demo1234");
        body.put("language", UserUtils.getLanguage());
        body.put("appName", "OBDGOPRO");
        body.put("appVersion", "1.0.50");
        body.put("appModel", Build.BRAND + " " + Build.BOARD);
        body.put("systemVersion", Build.VERSION.RELEASE);
        e1_2.K(body, new TokenLoginCallback()).b();
        await(UserUtils::isLoggedIn);
    }

    @Test
    public void goodsOfTheSelectedCarLoad() throws Exception {
        CarInfo car = new CarInfo();
        car.brandId = "B1";
        car.carModeId = "M1";
        car.yearId = "Y1";
        VehicleSelector.INSTANCE.carInfoStore.selectedCar = car;
        ProGoodsManager goods = ProGoodsManager.INSTANCE;
        boolean[] told = new boolean[1];
        goods.addListener(() -> told[0] = true);
        goods.loadGoods();
        await(() -> told[0]);
        // The expert-mode item (type 04) takes its own slot; the coding items stay in the list.
        assertEquals("G3", goods.goods04.getGoodsId());
        assertEquals(1, goods.goodsList.size());
        assertEquals("G1", goods.goodsList.get(0).getGoodsId());
    }

    @Test
    public void anOrderIsCreatedStaysUnpaidAndIsCancelledThenDeleted() throws Exception {
        login();
        OrderManager manager = OrderManager.getInstance();
        List<String> heard = new ArrayList<>();
        GenerateOrder[] generated = new GenerateOrder[1];
        manager.addListener(new OrderListener() {
            @Override
            public void onGenerated(GenerateOrder order) {
                generated[0] = order;
            }

            @Override
            public void onPurchasePending() {
                heard.add("pending");
            }

            @Override
            public void onPurchased() {
                heard.add("purchased");
            }

            @Override
            public void onPayAlgorithmFailed() {
                heard.add("payFailed");
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", "G2");
        map.put("language", UserUtils.getLanguage());
        e1_2.F("api/goodsGenerateOrder", map, GenerateOrder.class, new OrderGenerateCallback(manager)).b();
        await(() -> generated[0] != null);
        assertEquals(3.92, generated[0].getTotalPriceWithoutRedeem(), 0.001);

        map.put("points", 0);
        map.put("price", "3.92");
        e1_2.J("api/obdgo-pro-user-purchase-records", map, OrderGoods.class, new OrderPurchaseCallback(manager)).b();
        await(() -> heard.contains("pending"));
        assertEquals(0, manager.goods.getStatus());

        HashMap<String, Object> pay = new HashMap<>();
        pay.put("payType", 1);
        pay.put("orderNumber", manager.goods.getOrderNumber());
        e1_2.J("api/obdgoproPay", pay, CodingAlgorithm.class, new PayAlgorithmCallback(manager, 1)).b();
        await(() -> heard.contains("payFailed"));
        assertFalse(heard.contains("purchased"));

        OrderHistoryLoader history = OrderHistoryLoader.INSTANCE;
        history.getOrders().clear();
        history.setPage(0);
        history.loadOrders();
        await(() -> !history.getLoading() && !history.getOrders().isEmpty());
        OrderGoods order = history.getOrders().get(0);
        assertEquals("G2", order.getGoodsId());
        assertEquals(0, order.getStatus());

        OrderRepository orders = OrderRepository.INSTANCE;
        orders.loadOrder(order.getId());
        await(() -> orders.getSelectedOrder() != null);
        orders.cancelOrder(order.getId());
        await(() -> orders.getSelectedOrder().getStatus() == 1);
        orders.deleteOrder(order.getId());
        await(() -> orders.getSelectedOrder() == null);
        history.getOrders().clear();
        history.loadOrders();
        await(() -> !history.getLoading());
        assertTrue(history.getOrders().isEmpty());
    }

    @Test
    public void aReviewIsAddedAndListed() throws Exception {
        login();
        boolean[] posted = new boolean[1];
        GoodsAppraiseNotifier.instance.addListener(new GoodsStatusListener() {
            @Override
            public void onAppraiseLoaded() {
                posted[0] = true;
            }

            @Override
            public void onAppraiseError() {
            }
        });
        HashMap<String, Object> params = new HashMap<>();
        params.put("description", "Works on my car");
        params.put("goodsId", "G1");
        params.put("language", UserUtils.getLanguage());
        params.put("score", 4);
        e1_2.J("api/obdgo-pro-goods-appraises", params, GoodsAppraise.class, new GoodsAppraiseCallback(GoodsAppraiseNotifier.instance)).b();
        await(() -> posted[0]);

        GoodsAppraiseListManager list = GoodsAppraiseListManager.instance;
        list.goodsId = "G1";
        list.page = 0;
        list.appraises.clear();
        boolean[] loaded = new boolean[1];
        list.addListener(new AppraiseListener() {
            @Override
            public void onAppraisesLoaded(ArrayList appraises) {
                loaded[0] = true;
            }

            @Override
            public void onLoadFailed() {
            }
        });
        list.loadNextPage();
        await(() -> loaded[0]);
        assertEquals(1, list.appraises.size());
        assertEquals("Works on my car", list.appraises.get(0).getDescription());
        assertEquals(4, list.appraises.get(0).getScore(), 0);
        assertNotNull(list.appraises.get(0).getUser());
    }

    @Test
    public void myOrdersShowsTheOrderUnpaidThenCancelsAndDeletesIt() throws Exception {
        login();
        OrderManager manager = OrderManager.getInstance();
        boolean[] pending = new boolean[1];
        manager.addListener(new OrderListener() {
            @Override
            public void onPurchasePending() {
                pending[0] = true;
            }
        });
        HashMap<String, Object> map = new HashMap<>();
        map.put("goodsId", "G1");
        map.put("points", 0);
        map.put("price", "9.90");
        e1_2.J("api/obdgo-pro-user-purchase-records", map, OrderGoods.class, new OrderPurchaseCallback(manager)).b();
        await(() -> pending[0]);

        // the screen reuses a list fetched in the last 5 s; another test may just have fetched one
        OrderHistoryLoader.INSTANCE.getOrdersLiveData().setValue(0L);
        ProMyOrdersActivity screen = Robolectric.buildActivity(ProMyOrdersActivity.class).setup().get();
        RecyclerView list = screen.getBinding().rvOrders;
        ProOrdersConsumeAdapter adapter = (ProOrdersConsumeAdapter) list.getAdapter();
        await(() -> adapter.getItemCount() == 1);
        OrderGoods order = adapter.getCurrentList().get(0);
        ProOrdersConsumeAdapter.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        assertEquals("Unpaid", row.binding.status.getText().toString());

        // paying opens the pay ways, where nothing is sent before a way is chosen
        row.binding.btnPay.performClick();
        Intent payIntent = shadowOf(screen).getNextStartedActivity();
        ProPayWayActivity payWay = Robolectric.buildActivity(ProPayWayActivity.class, payIntent).setup().get();
        payWay.binding.submitPay.performClick();
        assertFalse(manager.busy);
        assertEquals(order.getOrderNumber(), manager.goods.getOrderNumber());

        row.binding.btnCancel.performClick();
        adapter.baseDialog.confirmTv.performClick();
        await(() -> order.getStatus() == 1);
        adapter.bindViewHolder(row, 0);
        assertEquals("Delete order", row.binding.btnCancel.getText().toString());
        row.binding.btnCancel.performClick();
        adapter.baseDialog.confirmTv.performClick();
        await(() -> OrderHistoryLoader.INSTANCE.getOrders().isEmpty());
    }

    @Test
    public void aReviewWrittenOnItsScreenIsReadInTheList() throws Exception {
        login();
        GoodsLanguage goods = new GoodsLanguage();
        goods.goodsName = "Digital speed display";
        Intent write = new Intent().putExtra("goodsLanguage", goods).putExtra("goodsId", "G2");
        ProToAppraiseActivity writer = Robolectric.buildActivity(ProToAppraiseActivity.class, write).setup().get();
        writer.binding.description.setText("Clear numbers");
        writer.binding.ratingBar.setRating(5);
        writer.binding.submitButton.performClick();
        await(writer::isFinishing);

        ProAppraiseListActivity reader = Robolectric.buildActivity(ProAppraiseListActivity.class,
                new Intent().putExtra("goodsId", "G2")).setup().get();
        await(() -> reader.appraiseAdapter != null);
        assertEquals(1, reader.appraiseAdapter.getItemCount());
        assertEquals("Clear numbers", reader.appraiseAdapter.data.get(0).getDescription());
        // a tap on a review cut short: its dialog shows it from the first tap
        reader.appraiseAdapter.actionCallback.showDetail(reader.appraiseAdapter.data.get(0));
        assertEquals("Clear numbers", reader.appraiseDialog.binding.content.getText().toString());
    }

    @Test
    public void anOrderOlderThanHalfAnHourCanNoLongerBePaid() {
        OrderGoods order = new OrderGoods();
        order.createdDate = java.time.Instant.now().minusSeconds(31 * 60).toString();

        ProPayWayActivity payWay = Robolectric.buildActivity(ProPayWayActivity.class,
                new Intent().putExtra("ProGoodsOrder", order)).setup().get();

        assertTrue(payWay.isFinishing());
    }
}
