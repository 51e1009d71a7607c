import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.activity.normal.InitializeActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProMainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/**
 * Starts the app as a user does (README "Start the app"): the backend stand-in runs on this
 * machine, the real Application is created and the launcher activity is started; each screen the
 * start path reaches is printed with the texts it shows. A second start, with the welcome pages
 * seen, goes straight to the main screen, whose tabs are opened one by one.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
        System.setProperty("tabscan.baseUrl", "http://127.0.0.1:" + backend.start(0) + "/");
        System.setProperty("tabscan.filesUrl", System.getProperty("tabscan.baseUrl") + "files/");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void start() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_CONNECT);
        System.out.println("== First start");
        run(InitializeActivity.class, null);
        System.out.println("== Later start (is_first_enter_app=false)");
        SPUtils.getInstance().put("is_first_enter_app", false);
        Activity last = run(InitializeActivity.class, null);
        if (last instanceof ProMainActivity) {
            ProMainActivity main = (ProMainActivity) last;
            for (int i = 1; i < main.tabInfoList.size(); i++) {
                main.binding.tabHost.setCurrentTab(i);
                shadowOf(Looper.getMainLooper()).idle();
                print(main, "tab " + main.binding.tabHost.getCurrentTabTag());
            }
        }
    }

    /**
     * Starts the screen and follows every screen it opens, for up to ten seconds each; a screen
     * that finished is destroyed, as the system does.
     */
    private static Activity run(Class<? extends Activity> screen, Intent intent) throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        while (true) {
            Activity activity = controller.get();
            print(activity, activity.getClass().getSimpleName());
            Intent next = null;
            for (int i = 0; i < 100 && next == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(activity).getNextStartedActivity();
            }
            if (next == null) {
                return activity;
            }
            if (activity.isFinishing()) {
                controller.pause().stop().destroy();
            }
            controller = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        }
    }

    private static void print(Activity activity, String title) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println(title + ": " + texts);
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
