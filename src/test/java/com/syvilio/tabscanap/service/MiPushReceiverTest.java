/*
 * Delivers a MiPushMessage with content "0" as a receive-message broadcast addressed to the app's
 * own package. It then drains the main looper and checks that the push receiver starts
 * MainActivity with the boolean extra mipush set to true.
 */
package com.syvilio.tabscanap.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.syvilio.tabscanap.activity.normal.MainActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MiPushReceiverTest {
    @Test
    public void aClickWithContentZeroOpensTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        MiPushMessage message = new MiPushMessage();
        // Content "0" is the value this test covers, and it must lead to the main screen.
        message.setContent("0");
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .setPackage(app.getPackageName()).putExtra(PushMessageReceiver.EXTRA_MESSAGE, message));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(true, started.getBooleanExtra("mipush", false));
    }
}
