/*
 * Drives the splash, main, VIN, feedback and user-guide screens of three app variants under
 * Robolectric. Before each test the stored preferences are cleared and the base URL is aimed at a
 * closed local port, so no request gets an answer. Each screen is built through its full lifecycle
 * with buildActivity().setup(). A screen change is read back as the next intent the shadow
 * activity started, without running the new screen. afterCountdown and classOf turn a normal
 * splash into the class of the screen it opens, and the tests compare that class with the expected
 * activity.
 */
package com.syvilio.tabscanap.versions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.gms.internal.measurement.GlobalSettings;
import com.syvilio.tabscanap.activity.normal.HelpFeedbackActivity;
import com.syvilio.tabscanap.activity.normal.MainActivity;
import com.syvilio.tabscanap.activity.normal.SplashActivity;
import com.syvilio.tabscanap.activity.normal.SupportActivity;
import com.syvilio.tabscanap.activity.normal.WelcomeActivity;
import com.syvilio.tabscanap.activity.obdgo.A1MainActivity;
import com.syvilio.tabscanap.activity.obdgo.A1SplashActivity;
import com.syvilio.tabscanap.activity.zc.ZCReadVinActivity;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.List;

import config.StoragePaths;

/** The main screens of the normal, A1 and zc versions; no server answers here. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionsTest {

    @Before
    public void setUp() {
        // Clearing the stored preferences puts every test in the first-launch state.
        // normalSplashLeadsToWelcomeFirstThenToMain relies on is_first_enter_app being unset at
        // its start.
        SPUtils.getInstance().clear();
        // Nothing listens on this port of this machine.
        GlobalSettings.baseUrl = "http://127.0.0.1:9/";
    }

    /**
     * Builds a fresh normal splash and returns the class of the screen it starts once its
     * countdown ends, or null if it starts none. The splash's timer is cancelled first, so the
     * count is moved only by the three runs of countdownTask made below.
     */
    private static Class<?> afterCountdown() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.timer.cancel();
        for (int i = 0; i < 3; i++) {
            splash.countdownTask.run();
        }
        // The countdown moves on the main thread, as a check that fails first does, a second later.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // getNextStartedActivity gives the intent the splash started, or null, and null is passed
        // on so callers can assert on it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : classOf(next);
    }

    /**
     * Resolves the class that an explicit intent names. A class that can't be loaded becomes an
     * AssertionError, so the test fails with the cause and no caller has to declare
     * ClassNotFoundException.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void normalSplashLeadsToWelcomeFirstThenToMain() {
        assertEquals(WelcomeActivity.class, afterCountdown());
        // With the first-launch flag stored as false, the same helper run on a new splash must now
        // lead to MainActivity.
        SPUtils.getInstance().put("is_first_enter_app", false);
        assertEquals(MainActivity.class, afterCountdown());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, main.tabInfos.size());
    }

    @Test
    public void a1SplashReachesA1Main() throws Exception {
        // The package manager is made to report a camera flash before the A1 splash is created, so
        // the feature is present when the splash starts.
        FeatureInfo flash = new FeatureInfo();
        flash.name = PackageManager.FEATURE_CAMERA_FLASH;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addSystemAvailableFeature(flash);
        A1SplashActivity splash = Robolectric.buildActivity(A1SplashActivity.class).setup().get();
        Intent after = null;
        // Polls at most 100 times. Each round sleeps 50 ms of real time, so work on other threads
        // can finish, then runs 100 ms of main-looper time. The wait ends after about 5 s real and
        // 10 s looper time, or as soon as a screen has been started.
        for (int i = 0; i < 100 && after == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            after = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the A1 splash opened no screen", after);
        assertEquals(A1MainActivity.class, classOf(after));
        // The A1 main screen is built from the splash's own intent, so it receives whatever extras
        // the splash put on it.
        A1MainActivity main = Robolectric.buildActivity(A1MainActivity.class, after).setup().get();
        assertTrue(main.tabsReady);
    }

    @Test
    public void zcVinIsWrittenAndBroadcastOnlyWhenValid() {
        ZCReadVinActivity activity = Robolectric.buildActivity(ZCReadVinActivity.class).setup().get();
        // The file is deleted after the screen is set up, so a file left over from before can't
        // make the later existence check pass.
        File file = new File(StoragePaths.vinJsonPath);
        file.delete();
        TextView input = activity.findViewById(R.id.autovin_input);
        // Both texts are seventeen characters long and differ only in their last two. The first,
        // which ends in the letter O, must leave no file. The second must write it as soon as it
        // is set, with no button pressed.
        input.setText("WVWZZZ1JZ3W38625O");
        assertFalse(file.exists());
        input.setText("WVWZZZ1JZ3W386752");
        assertTrue(file.exists());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the latest broadcast is checked, so broadcasts sent earlier don't affect the
        // assertion.
        assertEquals("syvilio.action.READ_VIN", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void feedbackRefusesAShortText() {
        // A token and the logged-in flag are stored before the screen is built, so it opens as it
        // would for a signed-in user.
        UserUtils.setToken("token");
        UserUtils.setLoggedIn(true);
        HelpFeedbackActivity activity = Robolectric.buildActivity(HelpFeedbackActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.edt);
        // The nine-character text must be refused when commit is clicked.
        text.setText("too short");
        activity.findViewById(R.id.commit).performClick();
        // The form stays, with the cursor put back into the text.
        assertTrue(text.isFocused());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theUserGuideOpensFromSupportWithItsTitleAndItsQrArt() {
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        // The screen the click opens is not named here. The test builds whatever activity the
        // click's intent names, and the casts below require it to be an AppCompatActivity.
        support.findViewById(R.id.UserGuidance).performClick();
        android.app.Activity guide = Robolectric.buildActivity(
                classOf(shadowOf(support).getNextStartedActivity()).asSubclass(android.app.Activity.class)).setup().get();
        assertNull(((androidx.appcompat.app.AppCompatActivity) guide).getSupportActionBar());
        // The guide must show the user_guidance string in its own title view, have no support
        // action bar, and have a drawable in its QR image.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.user_guidance),
                ((TextView) guide.findViewById(R.id.title_text)).getText().toString());
        assertNotNull(((android.widget.ImageView) guide.findViewById(R.id.iv_qr_code)).getDrawable());
    }
}
