package com.syvilio.tabscanap.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.gms.internal.measurement.GlobalSettings;
import com.syvilio.tabscanap.activity.normal.InitializeActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProMainActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProSplashActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProWelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.BackendStandIn;

/**
 * The start path: launcher, splash, then the welcome pages on the first run and the main screen on
 * later runs. No server answers here, so the version check fails as a network error does; against
 * the backend stand-in, an older installed version is updated.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT);
        // SPUtils keeps its preferences across tests of a class.
        SPUtils.getInstance().clear();
        // Nothing listens on this port of this machine.
        GlobalSettings.baseUrl = "http://127.0.0.1:9/";
    }

    @Test
    public void firstStartReachesWelcome() throws Exception {
        Activity next = startToTheEndOfSplash();
        assertEquals(ProWelcomeActivity.class, next.getClass());
    }

    @Test
    public void laterStartReachesMainWithItsTabs() throws Exception {
        // setUp cleared every preference, so storing false here is what sends the splash to the
        // main screen rather than the welcome pages.
        SPUtils.getInstance().put("is_first_enter_app", false);
        ProMainActivity main = (ProMainActivity) startToTheEndOfSplash();
        assertEquals(4, main.tabInfoList.size());
        // Each tab is selected in turn and the looper is idled so its fragment transaction runs.
        // The fragment is then looked up under the tag its tab info holds and checked for class
        // and visibility.
        for (int i = 0; i < 4; i++) {
            main.binding.tabHost.setCurrentTab(i);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment tab = main.getSupportFragmentManager().findFragmentByTag(main.tabInfoList.get(i).titleResId);
            assertEquals(main.tabInfoList.get(i).clz, tab.getClass());
            assertTrue(tab.isVisible());
        }
    }

    @Test
    public void anOlderInstalledVersionIsUpdatedFromTheBackendThroughTheInstaller() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        GlobalSettings.baseUrl = "http://127.0.0.1:" + backend.start(0) + "/";
        try {
            // the user still runs the release before the backend's latest one
            Application app = RuntimeEnvironment.getApplication();
            // Lowering the version name in the shadow package manager's own record makes the
            // installed app look older than the backend's release.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0.49";
            ProSplashActivity splash = Robolectric.buildActivity(ProSplashActivity.class).setup().get();
            Intent install = null;
            // Up to 200 rounds of 50 ms, about 10 s. Each round lets the check and the download
            // move on, taps the update button whenever the dialog shows, and stops once an
            // activity start is recorded.
            for (int i = 0; i < 200 && install == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                if (splash.updateDialog != null && splash.updateDialog.isShowing())
                    splash.updateDialog.findViewById(com.syvilio.tabscanobdpro.R.id.update_button).performClick();
                install = shadowOf(app).getNextStartedActivity();
            }
            assertNotNull("the update reached no installer", install);
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue(install.getData().toString().endsWith(splash.apkFileName));
            assertEquals("placeholder app package", new String(java.nio.file.Files.readAllBytes(
                    java.nio.file.Paths.get(splash.downloadDir + splash.apkFileName)), java.nio.charset.StandardCharsets.UTF_8));
        } finally {
            backend.stop();
        }
    }

    /** Runs the launcher and the splash, and creates the screen the splash opens. */
    public static Activity startToTheEndOfSplash() throws Exception {
        InitializeActivity init = Robolectric.buildActivity(InitializeActivity.class).setup().get();
        Intent intent = shadowOf(init).getNextStartedActivity();
        assertEquals(ProSplashActivity.class.getName(), intent.getComponent().getClassName());
        // The splash is built with the launcher's own intent, so it receives whatever extras the
        // launcher set.
        ProSplashActivity splash = Robolectric.buildActivity(ProSplashActivity.class, intent).setup().get();
        Intent after = null;
        for (int i = 0; i < 100 && after == null; i++) {
            Thread.sleep(50);
            // Each round sleeps 50 ms and moves the looper clock on by 100 ms, so delayed posts on
            // the splash also fall due; 100 rounds give about 5 s of real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            after = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash opened no screen", after);
        // The class named in the intent is loaded by name and built with that intent, so callers
        // get whichever screen the splash chose.
        return Robolectric.buildActivity(Class.forName(after.getComponent().getClassName()).asSubclass(Activity.class), after)
                .setup().get();
    }
}
