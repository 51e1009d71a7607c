/*
 * Starts a local backend once per class and publishes its address through the tabscan.baseUrl
 * system property. The tests log in, send CONNECTIVITY_ACTION broadcasts and check what the
 * network receiver does. In one, the software binding is refused: a toast shows the backend's
 * message, UserUtils stays unbound, and a report then hides its oil result view. In the other, a
 * pending CodingData row is uploaded and deleted, and the backend's sets list afterwards contains
 * the row's ECU value.
 */
package com.syvilio.tabscanap.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.syvilio.tabscanap.activity.normal.CarReportDetailActivity;
import com.syvilio.tabscanap.bean.diag.CDispOBDReportBeanEvent;
import com.syvilio.tabscanap.bean.net.ReportBean;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.ReportBuilder;
import com.syvilio.tabscanobdpro.R;

import com.syvilio.tabscanap.database.CodingData;
import com.syvilio.tabscanap.database.CodingDataDao;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.UserUtils;
import com.xiaomi.push.BackendApi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import callback.RequestCallback;

@RunWith(RobolectricTestRunner.class)
public class MyNetworkReceiverTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
        // Here the address goes into a system property rather than GlobalSettings.baseUrl; the
        // value start returns becomes the port.
        System.setProperty("tabscan.baseUrl", "http://127.0.0.1:" + backend.start(0) + "/");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Polls for up to 10 s, draining the main looper before each 10 ms sleep; it does not assert,
     * so after a timeout it simply returns and the callers' own checks catch it.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    private static void logIn() throws InterruptedException {
        HashMap<String, String> login = new HashMap<>();
        login.put("username", "demo@example.com");
        login.put("password", "demo1234");
        // Logs in with the demo account through TokenLoginCallback, then waits until UserUtils
        // reports the user as logged in.
        BackendApi.authenticate(login, new com.syvilio.tabscanap.activity.obdgopro.TokenLoginCallback()).b();
        await(UserUtils::isLoggedIn);
    }

    @Test
    public void aRefusedSoftwareBindingLeavesTheAppUnboundAndTheReportWithoutVehicleData() throws Exception {
        com.blankj.utilcode.util.SPUtils.getInstance().clear(); // the preferences outlive a test
        logIn();
        // With a user logged in, this connectivity broadcast leads to the refused binding that the
        // toast below reports.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Licence refused: this stand-in grants no licence", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(UserUtils.isBound());

        // A VIN is set before the report is built; even so, while the app is unbound the detail
        // screen must hide the oil result.
        JNIConstant.VIN_CODE = "WBA3A5C59DF000002";
        ReportBean report = ReportBuilder.build(1, new CDispOBDReportBeanEvent());
        CarReportDetailActivity detail = Robolectric.buildActivity(CarReportDetailActivity.class,
                new Intent().putExtra("reportBean", report)).setup().get();
        assertEquals(View.GONE, detail.findViewById(R.id.oil_result).getVisibility());
    }

    @Test
    public void networkBackSendsPendingCodingDataAndDropsTheRow() throws Exception {
        logIn();
        UserUtils.setUsername("demo@example.com");
        CodingDataDao dao = DatabaseHelper.getDaoSession().getCodingDataDao();
        // One pending row for goods G1 and the logged-in username, carrying ECU-7 and SET-9.
        dao.insert(new CodingData("G1", 1, 0, 0, "ECU-7", "SET-9", "demo@example.com", "C1", "SN1", "VIN1", "t"));

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The count reaching 0 shows that the receiver has sent the row and deleted it.
        await(() -> dao.count() == 0);
        assertEquals(0, dao.count());

        String[] sets = new String[1];
        HashMap<String, Object> q = new HashMap<>();
        q.put("goodsId", "G1");
        // Reads the sets list for goods G1 back from the backend; the raw JSON must contain ECU-7,
        // which shows the upload reached the server.
        BackendApi.get("api/obdgo-pro-brush-hide-sets-list", q, String.class, new RequestCallback<String>() {
            @Override
            public void onSuccess(String data, String json) {
                sets[0] = data;
            }
        }).execute();
        await(() -> sets[0] != null);
        assertTrue(sets[0], sets[0].contains("ECU-7"));
    }
}
