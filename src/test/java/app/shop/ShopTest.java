/*
 * Exercises the shop against a local BackendStandIn that one server serves for the whole class:
 * goods for a car, orders from creation through cancel, delete and refund, reviews written and
 * listed, offers on the home tab, and the home tab's entries up to a restored backup session. Some
 * tests call the app's API client and callbacks directly; others build its screens with
 * Robolectric and click through them. OrderManager, OrderHistoryLoader, OrderRepository,
 * ProGoodsManager and VehicleSelector are singletons, so an order left by one test is visible to
 * the next, which is why the refund test deletes its order. Waits poll a condition while running
 * the main looper.
 */
package app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.gms.internal.measurement.GlobalSettings;
import com.syvilio.tabscanap.activity.StartPathTest;
import com.syvilio.tabscanap.activity.obdgopro.ProBackupActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProCodingActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProExpertActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProGoodsDetailActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProMainActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProAppraiseListActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProConfirmOrderActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProGoodsDetailActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProOrderDetailActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProRefundActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProRefundApplySuccessActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProMyOrdersActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProPayWayActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProToAppraiseActivity;
import com.syvilio.tabscanap.activity.obdgopro.TokenLoginCallback;
import com.syvilio.tabscanap.adapter.obdgopro.BackupListAdapter;
import com.syvilio.tabscanap.adapter.obdgopro.ProAppraiseAdapter;
import com.syvilio.tabscanap.adapter.obdgopro.ProIndexCodingAdapter;
import com.syvilio.tabscanap.adapter.obdgopro.ProOrdersConsumeAdapter;
import com.syvilio.tabscanap.bean.diag.CDispMenuBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispType;
import com.syvilio.tabscanap.bean.intent.ProGoodsIntent;
import com.syvilio.tabscanap.bean.net.CarBackup;
import com.syvilio.tabscanap.bean.net.ProBrand;
import com.syvilio.tabscanap.bean.net.GoodsLanguage;
import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanap.bean.net.CodingAlgorithm;
import com.syvilio.tabscanap.bean.net.GenerateOrder;
import com.syvilio.tabscanap.bean.net.GoodsAppraise;
import com.syvilio.tabscanap.bean.net.OrderGoods;
import com.syvilio.tabscanap.bean.net.ProGoods;
import com.syvilio.tabscanap.bean.net.User;
import com.syvilio.tabscanap.dialog.obdgopro.ProBrandSelectDialog;
import com.syvilio.tabscanap.fragment.obdgopro.ProIndexMain2Fragment;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanap.util.UserUtils;
import com.xiaomi.push.BackendApi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.callback.ClickDispatcher2;
import app.data2.GoodsAppraiseCallback;
import app.data2.GoodsAppraiseListManager;
import app.data2.GoodsAppraiseNotifier;
import app.data2.OrderGenerateCallback;
import app.data2.OrderManager;
import app.data2.OrderPurchaseCallback;
import app.data2.PayAlgorithmCallback;
import app.data2.ProGoodsManager;
import app.data2.VehicleSelector;
import app.listener.RowActionListener;
import backend.BackendStandIn;
import dialog.BaseDialog;
import listener.AppraiseListener;
import listener.GoodsStatusListener;
import purchase.OrderListener;

/** The shop's goods, offers, orders, refunds and reviews against the backend stand-in, through the app's loaders and callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ShopTest {
    /**
     * One server for the whole class, started before all of its tests and stopped after them.
     */
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
        // Port 0 lets the server choose a free port, and start returns the port it chose.
        GlobalSettings.baseUrl = "http://127.0.0.1:" + backend.start(0) + "/";
        // the real Application, started by the start path, reads the server from these
        System.setProperty("tabscan.baseUrl", GlobalSettings.baseUrl);
        System.setProperty("tabscan.filesUrl", GlobalSettings.baseUrl + "files/");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Polls done for up to 10 s, running the main looper's queued tasks on each 10 ms pass so
     * callbacks posted there are delivered. It fails with "timed out" if done is still false at
     * the end.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Logs in through the token callback and waits until UserUtils reports a login. The body
     * carries the fields the app's login sends, taking the device brand, board and release from
     * Build.
     */
    private static void login() throws InterruptedException {
        HashMap<String, String> body = new HashMap<>();
        body.put("username", "demo@example.com");
        body.put("password", "demo1234");
        body.put("language", UserUtils.getLanguage());
        body.put("appName", "OBDGOPRO");
        body.put("appVersion", "1.0.50");
        body.put("appModel", Build.BRAND + " " + Build.BOARD);
        body.put("systemVersion", Build.VERSION.RELEASE);
        BackendApi.authenticate(body, new TokenLoginCallback()).b();
        await(UserUtils::isLoggedIn);
    }

    /** Makes the car the selected one and waits for its goods. */
    private static CarInfo loadGoodsOf(String brandId, String modelId, String yearId) throws InterruptedException {
        CarInfo car = new CarInfo();
        car.brandId = brandId;
        car.carModeId = modelId;
        car.yearId = yearId;
        // Goods are looked up for the car held in VehicleSelector's store, so the car must be set
        // there before loadGoods().
        VehicleSelector.INSTANCE.carInfoStore.selectedCar = car;
        boolean[] told = new boolean[1];
        // The listener is registered before loading, so the notification for this load is not
        // missed.
        ProGoodsManager.INSTANCE.addListener(() -> told[0] = true);
        ProGoodsManager.INSTANCE.loadGoods();
        await(() -> told[0]);
        return car;
    }

    @Test
    public void goodsOfTheSelectedCarLoad() throws Exception {
        loadGoodsOf("B1", "M1", "Y1");
        ProGoodsManager goods = ProGoodsManager.INSTANCE;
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
        // Every later step in this test reports through this listener on the shared OrderManager:
        // generating, purchasing and the pay attempt.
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
        // Generating an order for G2 asks the backend for its price. OrderGenerateCallback passes
        // the result to the manager, which calls onGenerated.
        BackendApi.get("api/goodsGenerateOrder", map, GenerateOrder.class, new OrderGenerateCallback(manager)).b();
        await(() -> generated[0] != null);
        // 3.92 is G2's total before any points are redeemed; the same figure is sent as the price
        // below.
        assertEquals(3.92, generated[0].getTotalPriceWithoutRedeem(), 0.001);

        // The same map, now with 0 points and the generated price, creates the purchase record. A
        // new record is unpaid, so the manager reports it as pending and keeps it as goods with
        // status 0.
        map.put("points", 0);
        map.put("price", "3.92");
        BackendApi.postJson("api/obdgo-pro-user-purchase-records", map, OrderGoods.class, new OrderPurchaseCallback(manager)).b();
        await(() -> heard.contains("pending"));
        assertEquals(0, manager.goods.getStatus());

        HashMap<String, Object> pay = new HashMap<>();
        // The pay request carries pay type 1 and the new order's number, and the callback is given
        // the same type. It is expected to fail, so onPurchased must never be heard.
        pay.put("payType", 1);
        pay.put("orderNumber", manager.goods.getOrderNumber());
        BackendApi.postJson("api/obdgoproPay", pay, CodingAlgorithm.class, new PayAlgorithmCallback(manager, 1)).b();
        await(() -> heard.contains("payFailed"));
        assertFalse(heard.contains("purchased"));

        OrderHistoryLoader history = OrderHistoryLoader.INSTANCE;
        // The history is a singleton. Clearing it and going back to page 0 makes loadOrders fetch
        // from the start rather than add to a list another test left.
        history.getOrders().clear();
        history.setPage(0);
        history.loadOrders();
        // Both conditions are needed: the loading flag must be off and the list filled, because
        // the list is also empty before the reply.
        await(() -> !history.getLoading() && !history.getOrders().isEmpty());
        OrderGoods order = history.getOrders().get(0);
        assertEquals("G2", order.getGoodsId());
        assertEquals(0, order.getStatus());

        // OrderRepository tracks one selected order: loading sets it, cancelling moves it to
        // status 1, and deleting clears it to null. Each step waits for the previous reply.
        OrderRepository orders = OrderRepository.INSTANCE;
        orders.loadOrder(order.getId());
        await(() -> orders.getSelectedOrder() != null);
        orders.cancelOrder(order.getId());
        await(() -> orders.getSelectedOrder().getStatus() == 1);
        orders.deleteOrder(order.getId());
        await(() -> orders.getSelectedOrder() == null);
        // The history is reloaded from a cleared list; with its only order deleted, it comes back
        // empty.
        history.getOrders().clear();
        history.loadOrders();
        await(() -> !history.getLoading());
        assertTrue(history.getOrders().isEmpty());
    }

    @Test
    public void aReviewIsAddedAndListed() throws Exception {
        login();
        boolean[] posted = new boolean[1];
        // The listener is added to the shared notifier before posting, so the callback's success
        // reaches it.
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
        BackendApi.postJson("api/obdgo-pro-goods-appraises", params, GoodsAppraise.class, new GoodsAppraiseCallback(GoodsAppraiseNotifier.instance)).b();
        await(() -> posted[0]);

        GoodsAppraiseListManager list = GoodsAppraiseListManager.instance;
        // goodsId, page 0 and an empty list put the shared list manager at the first page of G1's
        // reviews before loadNextPage().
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
        // The listed review carries its author, although the posted body named no user.
        assertNotNull(list.appraises.get(0).getUser());
    }

    @Test
    public void aReviewWithoutAUserShowsNoNameOnARowThatShowedAnotherReview() {
        // One holder is bound first to a named review and then to one without a user, as a
        // recycled row would be; the name from the first bind must be cleared, not left showing.
        GoodsAppraise named = new GoodsAppraise();
        named.user = new User();
        named.user.nickName = "Ann";
        GoodsAppraise anonymous = new GoodsAppraise();
        ProAppraiseAdapter adapter = new ProAppraiseAdapter(Arrays.asList(named, anonymous));
        ProAppraiseAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("Ann", row.nickName.getText().toString());
        adapter.onBindViewHolder(row, 1);
        assertEquals("", row.nickName.getText().toString());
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
        // A direct purchase of G1 at 9.90 with no points creates the unpaid order that the screen
        // should list.
        BackendApi.postJson("api/obdgo-pro-user-purchase-records", map, OrderGoods.class, new OrderPurchaseCallback(manager)).b();
        await(() -> pending[0]);

        // the screen reuses a list fetched in the last 5 s; another test may just have fetched one
        OrderHistoryLoader.INSTANCE.getOrdersLiveData().setValue(0L);
        ProMyOrdersActivity screen = Robolectric.buildActivity(ProMyOrdersActivity.class).setup().get();
        RecyclerView list = screen.getBinding().rvOrders;
        ProOrdersConsumeAdapter adapter = (ProOrdersConsumeAdapter) list.getAdapter();
        // The screen fills its adapter asynchronously, so the wait ends only when the single order
        // is in.
        await(() -> adapter.getItemCount() == 1);
        OrderGoods order = adapter.getCurrentList().get(0);
        ProOrdersConsumeAdapter.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);
        // Status 0 binds as Unpaid.
        assertEquals("Unpaid", row.binding.status.getText().toString());

        // paying opens the pay ways, where nothing is sent before a way is chosen
        row.binding.btnPay.performClick();
        Intent payIntent = shadowOf(screen).getNextStartedActivity();
        // The pay screen is built from the intent the pay button fired.
        ProPayWayActivity payWay = Robolectric.buildActivity(ProPayWayActivity.class, payIntent).setup().get();
        payWay.binding.submitPay.performClick();
        // busy stays false while the manager's goods already point at this order, so the pay
        // button handed the order over without sending a request.
        assertFalse(manager.busy);
        assertEquals(order.getOrderNumber(), manager.goods.getOrderNumber());

        // Cancelling goes through the adapter's confirm dialog. Once the order reaches status 1,
        // the same button reads Delete order after rebinding, and a second confirm removes the
        // order from the history.
        row.binding.btnCancel.performClick();
        adapter.baseDialog.confirmTv.performClick();
        // order is the object in the adapter's list, so its status changes in place when the
        // cancel succeeds.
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
        // The review screen reads the goods name and id from these extras.
        Intent write = new Intent().putExtra("goodsLanguage", goods).putExtra("goodsId", "G2");
        ProToAppraiseActivity writer = Robolectric.buildActivity(ProToAppraiseActivity.class, write).setup().get();
        writer.binding.description.setText("Clear numbers");
        writer.binding.ratingBar.setRating(5);
        writer.binding.submitButton.performClick();
        // Submitting posts the review, and the screen finishes on success; finishing is the signal
        // to read the list.
        await(writer::isFinishing);

        ProAppraiseListActivity reader = Robolectric.buildActivity(ProAppraiseListActivity.class,
                new Intent().putExtra("goodsId", "G2")).setup().get();
        // The adapter is created only once the list arrives, so its being non-null marks the end
        // of the load.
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
        // An ISO-8601 instant 31 minutes ago, one minute past the half-hour limit.
        order.createdDate = java.time.Instant.now().minusSeconds(31 * 60).toString();

        ProPayWayActivity payWay = Robolectric.buildActivity(ProPayWayActivity.class,
                new Intent().putExtra("ProGoodsOrder", order)).setup().get();

        // The pay screen closes itself during setup instead of offering pay ways.
        assertTrue(payWay.isFinishing());
    }

    @Test
    public void pullingTheHomeTabShowsTheOffersRunningToday() throws Exception {
        // the tab as the main screen hosts it (whose Hilt needs the app's own Application)
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        ProIndexMain2Fragment home = new ProIndexMain2Fragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The refresh listener is a private field of SwipeRefreshLayout, so reflection reads
        // mListener and calls onRefresh() directly, as a pull would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.binding.refreshLayout)).onRefresh();
        // The offers arrive in a BaseDialog, and the wait also requires that dialog to be showing.
        await(() -> ShadowDialog.getLatestDialog() instanceof BaseDialog && ShadowDialog.getLatestDialog().isShowing());
        String offers = ((BaseDialog) ShadowDialog.getLatestDialog()).messageTv.getText().toString();
        assertTrue(offers, offers.contains("Digital speed display: 20% off"));
        assertFalse(offers, offers.contains("spring offer")); // over
    }

    @Test
    public void anOrderLeadsBackToItsGoodsAndCarAndOncePaidIsRefunded() throws Exception {
        login();
        // Loads the goods for car B1, M2, Y3. Only ids are given, so the year text is set by hand
        // for the goods page check below.
        CarInfo car = loadGoodsOf("B1", "M2", "Y3");
        car.year = "2020";
        ProGoodsManager goods = ProGoodsManager.INSTANCE;
        ProGoodsIntent extra = new ProGoodsIntent();
        // G7 must be among this car's goods, otherwise get() throws.
        extra.goods = goods.goodsList.stream().filter(g -> g.getGoodsId().equals("G7")).findFirst().get();
        extra.carInfo = car;
        extra.currPrice = 6.9;
        // as the goods page's buy button does
        OrderManager.getInstance().setPendingKey("G7");
        ProConfirmOrderActivity confirm = Robolectric.buildActivity(ProConfirmOrderActivity.class,
                new Intent().putExtra("ProGoodsIntent", extra)).setup().get();
        // The confirm screen generates the order when it starts, so submit is pressed only once
        // generateOrder is set.
        await(() -> confirm.generateOrder != null);
        confirm.contentBinding.submitButton.performClick();
        // Submitting creates the purchase and finishes the screen; the new order is then the
        // manager's goods.
        await(confirm::isFinishing);
        OrderGoods order = OrderManager.getInstance().goods;

        ProOrderDetailActivity detail = Robolectric.buildActivity(ProOrderDetailActivity.class,
                new Intent().putExtra("ProGoodsOrder", order)).setup().get();
        // The link back to the goods opens the goods page with a ProGoodsIntent built from the
        // order: the same goods, plus the car's names and ids.
        detail.binding.toCodingDetail.performClick();
        Intent goodsPage = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProGoodsDetailActivity.class.getName(), goodsPage.getComponent().getClassName());
        ProGoodsIntent back = (ProGoodsIntent) goodsPage.getSerializableExtra("ProGoodsIntent");
        assertEquals("G7", back.goods.getGoodsId());
        assertEquals("BMW X5 2020", back.carInfo.brand + " " + back.carInfo.carMode + " " + back.carInfo.year);
        // The names come from the server's data for these ids, together with the year set above;
        // the ids must survive the round trip unchanged.
        assertEquals("B1M2Y3", back.carInfo.brandId + back.carInfo.carModeId + back.carInfo.yearId);

        // Payment never completes on the stand-in: the test itself marks the order paid there.
        java.lang.reflect.Field tables = BackendStandIn.class.getDeclaredField("tables");
        tables.setAccessible(true);
        for (com.google.gson.JsonObject o : ((java.util.Map<String, List<com.google.gson.JsonObject>>) tables.get(backend)).get("orders"))
            if (o.get("orderNumber").getAsString().equals(order.getOrderNumber())) o.addProperty("status", 2);
        // Reloading through the repository updates the detail screen's order, and that screen
        // offers the refund entry once the status is 2.
        OrderRepository.INSTANCE.loadOrder(order.getId());
        await(() -> detail.mOrderGoods.getStatus() == 2);
        detail.binding.toRefund.performClick();
        Intent refundIntent = shadowOf(detail).getNextStartedActivity();
        ProRefundActivity refund = Robolectric.buildActivity(ProRefundActivity.class, refundIntent).setup().get();
        // A reason is chosen first, and the looper is idled so its click handling finishes before
        // pictures are added.
        refund.reason1.performClick();
        ShadowLooper.idleMainLooper();
        // two pictures picked from the gallery through the add tile
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (String name : new String[]{"IMG_a.jpg", "IMG_b.jpg"}) {
            java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            java.nio.file.Files.write(picture.toPath(), name.getBytes());
            // The started pick intent is answered with RESULT_OK and the file's URI, as the
            // gallery would answer it.
            refund.onMediaAction(0, 0); // the add tile
            shadowOf(refund).receiveResult(shadowOf(refund).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        }
        // The pictures are added asynchronously, so the wait ends when both are in the list.
        await(() -> refund.mediaList.size() == 2);
        refund.findViewById(com.syvilio.tabscanobdpro.R.id.commit).performClick();
        await(refund::isFinishing);
        Intent success = shadowOf(refund).getNextStartedActivity();
        assertEquals(ProRefundApplySuccessActivity.class.getName(), success.getComponent().getClassName());
        await(() -> detail.mOrderGoods.getStatus() == 3); // refunding
        List<com.google.gson.JsonObject> refunds = ((java.util.Map<String, List<com.google.gson.JsonObject>>) tables.get(backend)).get("refunds");
        String images = refunds.get(refunds.size() - 1).get("images").getAsString();
        // The last refund row stores the uploaded URLs joined by commas. The pattern requires
        // IMG_a before IMG_b, each at the end of a path segment, with only non-comma characters
        // after the file name.
        assertTrue(images, images.matches(".*/IMG_a\\.jpg[^,]*,.*/IMG_b\\.jpg[^,]*"));
        ProRefundApplySuccessActivity done = Robolectric.buildActivity(ProRefundApplySuccessActivity.class, success).setup().get();
        done.binding.actionButton.performClick();
        assertTrue(done.isFinishing());
        OrderRepository.INSTANCE.deleteOrder(order.getId()); // the other cases start with no orders
        await(() -> OrderRepository.INSTANCE.getSelectedOrder() == null);
    }

    @Test
    public void twoRefundPicturesOfOneFileNameAreBothUploaded() throws Exception {
        login();
        // An empty OrderGoods is enough here, because only the picture upload is checked.
        ProRefundActivity refund = Robolectric.buildActivity(ProRefundActivity.class,
                new Intent().putExtra("ProGoodsOrder", new OrderGoods())).setup().get();
        refund.reason1.performClick();
        ShadowLooper.idleMainLooper();
        // The same file name sits in two folders, with different contents in each.
        for (String folder : new String[]{"camera", "download"}) {
            java.io.File picture = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), folder + "/IMG_1.jpg");
            picture.getParentFile().mkdirs();
            java.nio.file.Files.write(picture.toPath(), folder.getBytes());
            // onMediaSelected adds a picture by its path without going through the gallery.
            refund.onMediaSelected(picture.getPath());
        }
        String[] urls = new String[1];
        // The view model's callback receives the joined upload URLs; returning Unit satisfies the
        // Kotlin function type.
        refund.refundViewModel.setCallback(joined -> {
            urls[0] = joined;
            return kotlin.Unit.INSTANCE;
        });
        refund.findViewById(com.syvilio.tabscanobdpro.R.id.commit).performClick();
        await(() -> urls[0] != null);
        // Two comma-separated URLs mean neither picture replaced the other.
        assertEquals(urls[0], 2, urls[0].split(",").length);
    }

    @Test
    @Config(application = com.syvilio.tabscanap.SyvilioApplication.class)
    public void theHomeTabsEntriesOpenTheCodingListTheCarsGoodsAndExpertModeAndABackupRestores() throws Exception {
        // Storage and Bluetooth permissions are granted up front so no permission request
        // interrupts the start path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT);
        SPUtils.getInstance().put("is_first_enter_app", false);
        // The start path runs through the splash to the main screen, which is returned as
        // ProMainActivity.
        ProMainActivity main = (ProMainActivity) StartPathTest.startToTheEndOfSplash();
        login();
        // The home tab is found by the tag of the first tab's title resource.
        ProIndexMain2Fragment home = (ProIndexMain2Fragment) main.getSupportFragmentManager()
                .findFragmentByTag(main.tabInfoList.get(0).titleResId);
        // The car is picked in the brand dialog the home tab's header opens: BMW 3 Series, its first year.
        home.getHeaderBinding().vehicleInfo.performClick();
        VehicleSelector selector = VehicleSelector.INSTANCE;
        // The header click starts loading brands into the selector; the dialog is used only once
        // that list is non-empty.
        await(() -> selector.brands.size() > 0);
        ProBrandSelectDialog dialog = selector.brandSelectDialog;
        // Each step calls the dialog's own listeners as a tap would, then waits for step to
        // advance: the brand leads to MODEL, the model to YEAR.
        dialog.indexPage.brandListener.onBrandSelected((ProBrand) selector.brands.get(0));
        await(() -> dialog.step == ProBrandSelectDialog.Step.MODEL);
        new ClickDispatcher2(3, dialog.modelPage.adapter, dialog.modelPage.adapter.functions.get(0)).onClick(null);
        await(() -> dialog.step == ProBrandSelectDialog.Step.YEAR);
        new RowActionListener(8, dialog.yearPage.adapter, dialog.yearPage.adapter.items.get(0)).onClick(null);
        ProIndexCodingAdapter adapter = home.getCodingAdapter();
        // the coding list, the backup (03) and expert mode (04) entries, then the car's coding goods
        await(() -> adapter.getItemCount() == 5);

        // These are the rows at positions 0 to 3 and what a click on each must open, with the
        // goods id carried in the ProGoodsIntent where there is one: the coding list, backup goods
        // G4, expert goods G3 and coding goods G1.
        Class<?>[] opens = {ProCodingActivity.class, ProGoodsDetailActivity.class, ProExpertActivity.class, ProGoodsDetailActivity.class};
        String[] goods = {null, "G4", "G3", "G1"};
        for (int i = 0; i < 4; i++) {
            ProIndexCodingAdapter.ViewHolder row = adapter.createViewHolder(home.getBinding().recyclerView, 0);
            adapter.bindViewHolder(row, i);
            row.binding.getRoot().performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(opens[i].getName(), intent.getComponent().getClassName());
            if (goods[i] != null) {
                assertEquals(goods[i], ((ProGoodsIntent) intent.getSerializableExtra("ProGoodsIntent")).getGoods().getGoodsId());
            }
            // Each opened screen is also built from its intent, so its setup must succeed too.
            Robolectric.buildActivity(opens[i].asSubclass(Activity.class), intent).setup();
        }

        // Restoring a backup starts a coding session with the car's backup goods (type 03). The backups
        // screen is only instantiated for its row listener: its layout doesn't match its binding yet.
        CarBackup backup = new CarBackup();
        // The backup file is served by the local server under files/.
        backup.setFileUrl(GlobalSettings.baseUrl + "files/backup.bin");
        ProBackupActivity backups = Robolectric.buildActivity(ProBackupActivity.class).get();
        // The adapter gets the screen's backupActionListener, so the row click reaches the
        // screen's restore handling.
        BackupListAdapter list = new BackupListAdapter(new ArrayList<>(List.of(backup)), backups.backupActionListener);
        BackupListAdapter.Holder row = list.createViewHolder(home.getBinding().recyclerView, 0);
        list.bindViewHolder(row, 0);
        row.itemView.performClick();
        ((BaseDialog) ShadowDialog.getLatestDialog()).confirmTv.performClick();
        assertEquals("G4", selector.carInfoStore.codingBean.getGoodsId());
        assertEquals(302, selector.carInfoStore.codingBean.getEnterType());
        // The car's brand library is fetched, then the session's menu shows for the backup goods; leaving ends it.
        await(() -> DiagnosticViewModel.getInstance().getCdispLiveData().getValue() != null
                && DiagnosticViewModel.getInstance().getCdispLiveData().getValue().type == CdispType.MENU);
        // The session is set up from the backup: goods G4, the backup's URL as the restore source,
        // and a non-empty brand library downloaded into the vehicle path.
        assertEquals("G4", JNIConstant.GoodsId);
        assertEquals(backup.getFileUrl(), JNIConstant.restoreUrl);
        assertTrue(new java.io.File(JNIConstant.VehiclePath + "/libDiag.so").length() > 0);
        CDispMenuBeanEvent menu = (CDispMenuBeanEvent) DiagnosticViewModel.getInstance()
                .getBeanEvent(DiagnosticViewModel.getInstance().getCdispLiveData().getValue());
        // The menu is answered with this back flag and its waiting thread is released; the wait
        // below ends once JNIConstant.A1Diag is false.
        menu.setBackFlag(0x030000FF);
        menu.lockAndSignalAll();
        await(() -> !JNIConstant.A1Diag);
    }
}
