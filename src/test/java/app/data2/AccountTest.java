/*
 * Tests account registration and password reset against a local HTTP backend that starts once for
 * the class, with the global base URL pointed at it before any request. An Events object joins the
 * singleton managers as their listener and records each callback as a string. await pumps the main
 * looper until a condition holds. login posts credentials and reports the outcome as a string.
 * Each test ends by logging in with the credentials it just set, which shows the server accepted
 * them. It then unregisters its listener, because the managers outlive the test.
 */
package app.data2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.measurement.GlobalSettings;
import com.syvilio.tabscanap.bean.net.Token;
import com.xiaomi.push.BackendApi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import callback.RequestCallback;
import listener.PasswordListener;
import ui.RegisterView;

/** Register, reset a password and log in through the account managers, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountTest {
    /**
     * Shared by both tests, so the verification codes it issued stay readable through codeFor
     * until the class ends.
     */
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
        // Set before any request is built; the value start returns becomes the port of the base
        // URL.
        GlobalSettings.baseUrl = "http://127.0.0.1:" + backend.start(0) + "/";
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Polls for up to 10 seconds. Each pass runs the tasks queued on the main looper, so callbacks
     * posted there can change the condition, then sleeps 10 ms.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // Checks once more after the loop, so a condition that came true on the last pass still
        // passes; otherwise the test fails with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    /** What the views of RegisterManager and PasswordResetPresenter hear. */
    static class Events implements RegisterView, PasswordListener {
        /**
         * Kept in arrival order, because the tests check entries by index and by size as well as
         * by content.
         */
        final List<String> heard = new ArrayList<>();

        public void onCodeSent() { heard.add("code"); }
        public void onRegisterSuccess() { heard.add("registered"); }
        /**
         * The field and the message are joined with ": ", which gives the "CODE: Incorrect
         * verification code" entry that the register test expects.
         */
        public void showFieldError(Field field, String message) { heard.add(field + ": " + message); }
        public void onResetPasswordSuccess() { heard.add("reset"); }
    }

    /**
     * Sends the username and password to authenticate. Returns "token" on success or the error
     * message on failure.
     */
    static String login(String user, String password) throws InterruptedException {
        HashMap<String, Object> body = new HashMap<>();
        body.put("username", user);
        body.put("password", password);
        // A one-element array, so the anonymous callback can write a result the method reads after
        // await.
        String[] result = new String[1];
        BackendApi.authenticate(body, new RequestCallback<Token>() {
            @Override
            public void onSuccess(Token data, String json) { result[0] = "token"; }

            @Override
            public void onError(String msg) { result[0] = msg; }
        }).execute();
        await(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void registersWithTheSentCodeThenLogsIn() throws Exception {
        Events events = new Events();
        RegisterManager.getInstance().addListener(events);
        RegisterManager.getInstance().checkingName = true;
        RegisterManager.getInstance().sendVerificationCode("new@example.com", false);
        await(() -> events.heard.contains("code"));

        RegisterManager.getInstance().register("new@example.com", "000000x", "secret1", null, false);
        // A size of 2 means exactly one event arrived after "code": the rejection of the wrong
        // code.
        await(() -> events.heard.size() == 2);
        assertEquals("CODE: Incorrect verification code", events.heard.get(1));

        // codeFor returns the code the backend issued for this address, so this second attempt
        // carries the code that was really sent.
        RegisterManager.getInstance().register("new@example.com", backend.codeFor("new@example.com"), "secret1", null, false);
        await(() -> events.heard.contains("registered"));
        assertEquals("token", login("new@example.com", "secret1"));
        // RegisterManager is a singleton, so without this line a later test's register calls would
        // still reach this Events object.
        RegisterManager.getInstance().removeListener(events);
    }

    @Test
    public void resetsThePasswordWithTheSentCode() throws Exception {
        Events events = new Events();
        PasswordResetPresenter.INSTANCE.addListener(events);
        PasswordResetPresenter.INSTANCE.sendVerificationCode("demo@example.com", false);
        await(() -> events.heard.contains("code"));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The arguments are the address, the new password and then the code; the login below uses
        // only the new password.
        PasswordResetPresenter.INSTANCE.resetPassword("demo@example.com", "newpass1", backend.codeFor("demo@example.com"), false);
        await(() -> events.heard.contains("reset"));
        assertEquals("token", login("demo@example.com", "newpass1"));
        PasswordResetPresenter.INSTANCE.removeListener(events);
    }
}
