package com.syvilio.tabscanap.versions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanap.activity.tech.MainActivity;
import com.syvilio.tabscanap.dialog.tech.BrandSelectDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import brand.BrandData;

/** The tech version's brand list, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TechBrandListTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
        System.setProperty("tabscan.baseUrl", "http://127.0.0.1:" + backend.start(0) + "/");
        com.google.android.gms.internal.measurement.w5_2.k = System.getProperty("tabscan.baseUrl");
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
    }

    @Test
    public void brandsAreListedAndABrandOpensItsPicker() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.brandAdapter != null);
        RecyclerView list = main.binding.brandList;
        assertEquals(2, main.brandAdapter.getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        await(() -> BrandData.instance.brandDialog != null && BrandData.instance.brandDialog.isShowing());
        BrandSelectDialog dialog = BrandData.instance.brandDialog;
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(BrandSelectDialog.DialogStep.MODEL, dialog.step);
    }
}
