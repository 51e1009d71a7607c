/*
 * Logs in through the LoginManager singleton against BackendStandIn's local server, which is
 * started once for the class and reached through the tabscan.baseUrl system property. Each test
 * registers screen as a listener, which writes "success" or the error message it gets into heard.
 * The test then polls until an outcome shows and compares heard with the expected one-entry list.
 */
package com.xiaomi.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.data2.LoginManager;
import backend.BackendStandIn;
import contract.LoginContract;

/** Login through LoginManager, the app's login code, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static BackendStandIn backend;
    private final List<String> heard = new ArrayList<>();
    private final LoginContract screen = new LoginContract() {
        @Override
        public void onLoginSuccess() {
            heard.add("success");
        }

        @Override
        public void onLoginError(String msg) {
            heard.add(msg);
        }
    };

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
        System.setProperty("tabscan.baseUrl", "http://127.0.0.1:" + backend.start(0) + "/");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
        // The property is cleared so test classes run later don't pick up the port of this stopped
        // server.
        System.clearProperty("tabscan.baseUrl");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // A time-out fails the test here rather than being left to later assertions.
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void registeredUserLogsInAndGetsTheAccount() throws Exception {
        LoginManager.getInstance().addListener(screen);
        LoginManager.getInstance().login("demo@example.com", "demo1234");
        // The stored user is what the test waits for, and by then the success callback must have
        // come exactly once.
        await(() -> UserUtils.getUser() != null);
        assertEquals("[success]", heard.toString());
        assertTrue(UserUtils.getToken().startsWith("Bearer "));
        assertEquals("demo@example.com", UserUtils.getUser().getLogin());
    }

    @Test
    public void wrongPasswordReachesTheLoginScreen() throws Exception {
        LoginManager manager = LoginManager.getInstance();
        manager.addListener(screen);
        manager.silentMode = true;
        // The stored password is set to the same wrong value that is sent, and the server answers
        // 401 for it. After the failure, the stored password must be emptied and the error must be
        // the app's pwd_error string.
        UserUtils.setPassword("demo12345");
        manager.login("demo@example.com", "demo12345");
        await(() -> !heard.isEmpty());
        assertEquals("[" + ResUtils.getString(R.string.pwd_error) + "]", heard.toString());
        assertEquals("", UserUtils.getPassword());
    }
}
