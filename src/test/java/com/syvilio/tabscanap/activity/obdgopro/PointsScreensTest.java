/*
 * Checks the points page and its history against a BackendStandIn server started once per class.
 * Each test first calls logIn, which calls BackendApi.authenticate with the demo credentials. On
 * success it stores the returned token and sets the logged-in flag in UserUtils. logIn is public
 * static, and ProScreensTest reuses it. await polls like the one in AccountScreensTest, running
 * the main looper between 10 ms sleeps for up to 10 s.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.GlobalSettings;
import com.syvilio.tabscanap.bean.net.Token;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import callback.RequestCallback;
import config.DateFormats;

/** The points page and its history against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PointsScreensTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
        GlobalSettings.baseUrl = "http://127.0.0.1:" + backend.start(0) + "/";
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The stand-in's demo account, logged in with the token it answers. */
    public static void logIn() throws InterruptedException {
        HashMap<String, Object> body = new HashMap<>();
        body.put("username", "demo@example.com");
        body.put("password", "demo1234");
        // logIn returns only once the success callback has set the flag; if the login fails, await
        // fails with "timed out".
        BackendApi.authenticate(body, new RequestCallback<Token>() {
            @Override
            public void onSuccess(Token data, String json) {
                // The stored token is the id token with the prefix "Bearer ".
                UserUtils.setToken("Bearer " + data.getId_token());
                UserUtils.setLoggedIn(true);
            }
        }).execute();
        await(UserUtils::isLoggedIn);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void signInRaisesTheBalanceShownAndTheHistoryListsItUnderItsMonth() throws Exception {
        logIn();

        ProPointsActivity points = Robolectric.buildActivity(ProPointsActivity.class).setup().get();
        // The balance starts at "200", and the list must hold its three items before the sign-in
        // item is used.
        await(() -> "200".equals(points.binding.pointNum.getText().toString()) && points.adapter.getItemCount() == 3);
        // Creates and binds the item at position 1 directly with its own view type, so its
        // task_button can be clicked from the test.
        RecyclerView.ViewHolder sign = points.adapter.onCreateViewHolder(points.binding.pointsSign, points.adapter.getItemViewType(1));
        points.adapter.onBindViewHolder(sign, 1);
        sign.itemView.findViewById(R.id.task_button).performClick();
        // Signing in raises the shown balance by 5, from 200 to 205.
        await(() -> "205".equals(points.binding.pointNum.getText().toString()));

        ProPointsScheduleActivity history = Robolectric.buildActivity(ProPointsScheduleActivity.class).setup().get();
        // The history adapter is null until the screen sets it, so it is checked before its count.
        await(() -> history.adapter != null && history.adapter.getItemCount() == 2);
        // The first group key is the current month, formatted with monthYearFormat.
        assertEquals(DateFormats.monthYearFormat.format(new Date()), history.adapter.groupKeys.get(0));
    }
}
