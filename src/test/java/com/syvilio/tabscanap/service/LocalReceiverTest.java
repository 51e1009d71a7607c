/*
 * Sends ACTION_LOCALE_CHANGED to the application and drains the main looper so the app's receiver
 * handles it, then checks two effects: a restart that begins at InitializeActivity, and, under a
 * Traditional Chinese configuration, the language code that UserUtils stores.
 */
package com.syvilio.tabscanap.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.syvilio.tabscanap.activity.normal.InitializeActivity;
import com.syvilio.tabscanap.util.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LocalReceiverTest {
    @Test
    public void localeChangeRestartsFromInitializeActivity() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InitializeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "b+zh+Hant+TW")
    public void traditionalChineseWithAScriptGetsTheHKLanguage() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("HK", UserUtils.getLanguage());
    }
}
