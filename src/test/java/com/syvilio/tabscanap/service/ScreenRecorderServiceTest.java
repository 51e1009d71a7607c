/*
 * Creates ScreenRecorderService and delivers one start command with flags 0 and start id 1, then
 * checks through the service's shadow that its last foreground notification used id 110.
 */
package com.syvilio.tabscanap.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenRecorderServiceTest {
    @Test
    public void keepsNotification110WhileRunning() {
        ScreenRecorderService service = Robolectric.buildService(ScreenRecorderService.class).create().startCommand(0, 1).get();
        assertEquals(110, shadowOf(service).getLastForegroundNotificationId());
    }
}
