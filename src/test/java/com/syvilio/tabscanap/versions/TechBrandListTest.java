/*
 * Runs the tech variant's screens against BackendStandIn's local HTTP server, which is started
 * once for the class on a free port. That server's URL is set both in the tabscan.baseUrl property
 * and in GlobalSettings.baseUrl. Network answers arrive off the main thread, so each test polls:
 * await and the splash loop mix short real sleeps with idling the main looper until a condition
 * holds or time runs out. The brand test goes from the brand list through the brand dialog to a
 * goods detail page, which it builds directly from a GoodIntent.
 */
package com.syvilio.tabscanap.versions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.activity.tech.GoodDetailActivity;
import com.syvilio.tabscanap.activity.tech.MainActivity;
import com.syvilio.tabscanap.activity.tech.SplashActivity;
import com.syvilio.tabscanap.bean.intent.tech.GoodIntent;
import com.syvilio.tabscanap.bean.net.ProGoods;
import com.syvilio.tabscanap.dialog.tech.BrandSelectDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import brand.BrandData;

/** The tech version: splash, brand list and goods detail, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TechBrandListTest {
    /**
     * One server is shared by both tests and is stopped after the last one.
     */
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
        // Port 0 lets start pick a free port and return it, so the URL names the port actually
        // bound.
        System.setProperty("tabscan.baseUrl", "http://127.0.0.1:" + backend.start(0) + "/");
        com.google.android.gms.internal.measurement.GlobalSettings.baseUrl = System.getProperty("tabscan.baseUrl");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Polls for up to 10 s, running due main-looper work and sleeping 10 ms each round. A time-out
     * does not fail the test here; the assertions that follow are what report it.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void brandsAreListedAndABrandLeadsToItsGoodsDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.brandAdapter != null);
        RecyclerView list = main.binding.brandList;
        // Two is the number of brand rows the server is seeded with, since it returns the seed's
        // brand list unchanged.
        assertEquals(2, main.brandAdapter.getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(0) would give null. The 1080 by 1920 box gives room for the
        // first row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        await(() -> BrandData.instance.brandDialog != null && BrandData.instance.brandDialog.isShowing());
        BrandSelectDialog dialog = BrandData.instance.brandDialog;
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Clicking a brand must open the dialog on its model step.
        assertEquals(BrandSelectDialog.DialogStep.MODEL, dialog.step);

        // A model picked, the goods page of one of its functions: its "All" tab shows the goods.
        dialog.modelPage.adapterListener.onModelSelected(BrandData.instance.models.get(0));
        // The detail screen is started directly, carrying the dialog's brand and goods G2 under
        // the extra key GoodIntent.
        GoodIntent goods = new GoodIntent();
        goods.brand = dialog.brand;
        goods.goods = new ProGoods();
        goods.goods.goodsId = "G2";
        GoodDetailActivity detail = Robolectric.buildActivity(GoodDetailActivity.class,
                new Intent().putExtra("GoodIntent", goods)).setup().get();
        // A non-empty price text is taken as the sign that the goods detail has been loaded into
        // the All tab.
        await(() -> detail.allFragment.binding != null && detail.allFragment.binding.goodsPrice.length() > 0);
        // The name and description are those of the seed row of goods G2 as the server sends them.
        // The price text is as the screen formats it.
        assertEquals("Digital speed display", detail.allFragment.binding.goodsName.getText().toString());
        assertEquals("Shows the speed as a number in the cluster.", detail.allFragment.binding.goodsDescription.getText().toString());
        assertEquals("USD 4.90", detail.allFragment.binding.goodsPrice.getText().toString());
    }

    @Test
    public void splashReachesTheBrandList() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // Same polling as the A1 splash test in OtherVersionsTest: up to 100 rounds of 50 ms real
        // sleep and 100 ms of looper time.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the tech splash opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
