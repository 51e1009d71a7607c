/*
 * Checks the backups screen, the points box on the confirm-order screen and the reports date
 * picker, logging in the demo account before every test through PointsScreensTest.logIn. A
 * BackendStandIn server started once per class gives the base URL. goodsFor builds the
 * ProGoodsIntent that the backups and goods-detail screens read under the extra key
 * "ProGoodsIntent". Every wait uses the statically imported PointsScreensTest.await, which runs
 * the main looper between polls and fails after 10 s. Screens that another screen starts are built
 * from the intent Robolectric recorded, since Robolectric records started activities without
 * launching them.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import static com.syvilio.tabscanap.activity.obdgopro.PointsScreensTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.GlobalSettings;
import com.syvilio.tabscanap.bean.intent.ProGoodsIntent;
import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanap.bean.net.GarageType;
import com.syvilio.tabscanap.bean.net.ProGoods;
import com.syvilio.tabscanap.database.Garage;
import com.syvilio.tabscanap.fragment.obdgopro.ProCodingAllFragment;
import com.syvilio.tabscanap.fragment.obdgopro.ProReportMainFragment;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.widget.wheelpicker.widgets.WheelDatePicker;
import com.syvilio.tabscanobdpro.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import app.data2.GarageManager;
import app.data2.IntegralRepository;
import backend.BackendStandIn;

/** The backups list, the confirm order's points box and the reports date picker, logged in against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProScreensTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
        // The same URL is set both as the system property tabscan.baseUrl and in
        // GlobalSettings.baseUrl.
        System.setProperty("tabscan.baseUrl", "http://127.0.0.1:" + backend.start(0) + "/");
        GlobalSettings.baseUrl = System.getProperty("tabscan.baseUrl");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void logIn() throws Exception {
        // Runs before each test; it returns only once UserUtils reports logged in.
        PointsScreensTest.logIn();
    }

    /**
     * Builds a fixed car and one goods item; price is used as the goods price and as both the was
     * and current prices of the extra.
     */
    private static ProGoodsIntent goodsFor(String goodsId, double price) {
        CarInfo car = new CarInfo();
        car.brand = "Benz";
        car.carMode = "C";
        car.year = "2020";
        car.frameNumber = "WDD2050461F123456";
        ProGoods goods = new ProGoods();
        goods.goodsId = goodsId;
        goods.price = price;
        ProGoodsIntent extra = new ProGoodsIntent();
        extra.goods = goods;
        extra.carInfo = car;
        extra.setWasPrice(price);
        extra.setCurrPrice(price);
        return extra;
    }

    @Test
    public void backupsScreenOpensWithItsCarAndItsList() throws Exception {
        ProBackupActivity backups = Robolectric.buildActivity(ProBackupActivity.class,
                new Intent().putExtra("ProGoodsIntent", goodsFor("G1", 9.9))).setup().get();
        // The header joins brand, model and year with spaces: "Benz", "C", "2020" give "Benz C
        // 2020".
        assertEquals("Benz C 2020", ((TextView) backups.findViewById(R.id.tv_header_title)).getText().toString());
        // The end text only shows no_backup once the server's empty answer has been handled, so it
        // is awaited.
        await(() -> ResUtils.getString(R.string.no_backup).equals(backups.backupEnd.getText().toString()));
    }

    @Test
    public void thePointsBoxOfTheOrderLooksTickedOnceTicked() throws Exception {
        ProGoodsDetailActivity detail = Robolectric.buildActivity(ProGoodsDetailActivity.class,
                new Intent().putExtra("ProGoodsIntent", goodsFor("G1", 9.9))).setup().get();
        ProCodingAllFragment all = detail.allFragment;
        // The action button is clicked only after the coding state reads 2 and IntegralRepository
        // holds the balance of 200.
        await(() -> all.codingState == 2 && IntegralRepository.instance.integral == 200);
        all.binding.actionButton.performClick();
        ProConfirmOrderActivity order = Robolectric.buildActivity(ProConfirmOrderActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // generateOrder is set once the order data has arrived; the box is used only after that.
        await(() -> order.generateOrder != null);
        CheckBox box = order.contentBinding.pointsCheck;
        // Reads the colour of the checkbox's current button drawable before the click, to compare
        // it with the colour after.
        int unticked = ((GradientDrawable) box.getButtonDrawable().getCurrent()).getColor().getDefaultColor();
        box.performClick();
        assertTrue(order.usePoints && box.isChecked());
        // Ticking must set usePoints and checked, and also change the drawn colour.
        assertNotEquals(unticked, ((GradientDrawable) box.getButtonDrawable().getCurrent()).getColor().getDefaultColor());
    }

    @Test
    public void theReportsDatePickerDrawsItsNumbersLightOnItsDarkSheet() throws Exception {
        Garage garage = new Garage();
        garage.setVin("WDD2050461F123456");
        // The main screen is opened only after GarageManager reports a current garage.
        GarageManager.instance.saveGarage(garage, GarageType.CHANGE);
        await(GarageManager.instance::hasCurrentGarage);
        ProMainActivity main = Robolectric.buildActivity(ProMainActivity.class).setup().get();
        // Tab 2 is the reports tab; the looper idle lets its fragment be added so that it can be
        // found by the tag titleResId.
        main.binding.tabHost.setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        ProReportMainFragment reports = (ProReportMainFragment) main.getSupportFragmentManager()
                .findFragmentByTag(main.tabInfoList.get(2).titleResId);
        // Clicking the header's right layout shows the date picker.
        reports.headerBinding.rightLayout.performClick();
        assertTrue(reports.datePicker.isShowing());
        WheelDatePicker wheels = reports.datePicker.rootView.findViewById(R.id.picker);
        // A luminance above 0.5 means the year wheel's text colour is light.
        assertTrue(Color.luminance(wheels.yearWheel.getTextColor()) > 0.5f);
    }
}
