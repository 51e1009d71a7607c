/*
 * Robolectric tests that let the app start under a locale qualifier and read what it saved under
 * the "lanuage" preference key. A Traditional Chinese Taiwan locale is expected to store HK, and
 * US English to store EN. The English test also walks the receivers registered on the application
 * and requires one of them to be a MyNetworkReceiver.
 */
package com.syvilio.tabscanap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.service.MyNetworkReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SyvilioApplicationTest {
    @Test
    @Config(qualifiers = "zh-rTW")
    public void traditionalChineseLocaleIsStoredAsHK() {
        assertEquals("HK", SPUtils.getInstance().getString("lanuage"));
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void englishLocaleIsStoredAsENAndTheNetworkReceiverIsRegistered() {
        assertEquals("EN", SPUtils.getInstance().getString("lanuage"));
        boolean registered = false;
        for (ShadowApplication.Wrapper wrapper
                : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            // The OR-assignment keeps the flag true once any registered receiver matches, whatever
            // the order of registration.
            registered |= wrapper.getBroadcastReceiver() instanceof MyNetworkReceiver;
        }
        assertTrue(registered);
    }
}
