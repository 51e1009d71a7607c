/*
 * Drives the login, register and find-password activities under Robolectric against a
 * BackendStandIn HTTP server. The server is started once for the class, and its address goes into
 * GlobalSettings.baseUrl before any screen is built. Each test types into the screens' views and
 * clicks their buttons, then polls with await, which runs the main looper's pending tasks until
 * the expected state appears. Verification codes are read back from the server with codeFor, so
 * each step uses the code it actually issued. Before each repeated click the Robolectric clock is
 * moved on by one second.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.measurement.GlobalSettings;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.data2.RegisterManager;
import backend.BackendStandIn;

/** The login and register screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountScreensTest {
    /**
     * Shared by every test in the class: created in startBackend and stopped in stopBackend.
     */
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
        // The value start(0) returns is used as the port of the base URL, so the app's requests
        // reach this server.
        GlobalSettings.baseUrl = "http://127.0.0.1:" + backend.start(0) + "/";
    }

    @AfterClass
    public static void stopBackend() {
        // Runs once, after the last test of the class.
        backend.stop();
    }

    /**
     * Polls done for up to 10 s of wall-clock time, running the main looper's pending tasks and
     * sleeping 10 ms between checks. The final check after the loop means a condition that turns
     * true on the last round still passes; otherwise the test fails with "timed out".
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void loginChecksThePasswordShowsTheRefusalThenLogsIn() throws Exception {
        ProLoginActivity login = Robolectric.buildActivity(ProLoginActivity.class).setup().get();
        // With both fields empty the button starts disabled.
        assertFalse(login.binding.loginButton.isEnabled());
        login.binding.accountEdit.setText("demo@example.com");
        login.binding.passwordEdit.setText("12345");
        login.binding.loginButton.performClick();
        // No await here, so the format error for "12345" is already set when performClick returns,
        // before any main-looper task has run.
        assertEquals(ResUtils.getString(R.string.pwdRegexError), login.binding.errorText.getText().toString());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        login.binding.passwordEdit.setText("wrong12");
        login.binding.loginButton.performClick();
        // This password passes the format check and is refused by the server, so the message
        // arrives later on the main looper.
        await(() -> login.binding.errorText.length() > 0);
        assertEquals(ResUtils.getString(R.string.pwd_error), login.binding.errorText.getText().toString());

        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        login.binding.passwordEdit.setText("demo1234");
        login.binding.loginButton.performClick();
        // Success finishes the activity; UserUtils then reports logged in under the typed account.
        await(login::isFinishing);
        assertTrue(UserUtils.isLoggedIn());
        assertEquals("demo@example.com", UserUtils.getAccount());
    }

    @Test
    public void registersWithTheCodeTheServerSent() throws Exception {
        ProRegisterActivity register = Robolectric.buildActivity(ProRegisterActivity.class).setup().get();
        register.binding.nameInput.setText("driver@example.com");
        // Asks the server to send a code for the name; codeFor turns non-null once the server has
        // issued it.
        register.binding.codeButton.performClick();
        await(() -> backend.codeFor("driver@example.com") != null);
        register.binding.codeInput.setText(backend.codeFor("driver@example.com"));
        register.binding.passwordInput.setText("secret1");
        // Name, code and password are all filled, so the button is enabled.
        assertTrue(register.binding.registerButton.isEnabled());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        register.binding.registerButton.performClick();
        await(register::isFinishing);
        // After registering, codeFor is null again for that account, showing the server has used
        // up its code.
        assertEquals(null, backend.codeFor("driver@example.com"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheCodeSentByTextOrByEmail() throws Exception {
        // The account without '@' takes the text route (byText true); the one with '@' takes the
        // email route.
        for (String account : new String[]{"13800138000", "mender@example.com"}) {
            boolean byText = !account.contains("@");
            // Creates the account through RegisterManager rather than a screen: it waits for the
            // code, registers with "first1", then waits until the server has used up the code.
            RegisterManager.getInstance().sendVerificationCode(account, byText);
            await(() -> backend.codeFor(account) != null);
            RegisterManager.getInstance().register(account, backend.codeFor(account), "first1", "", byText);
            await(() -> backend.codeFor(account) == null);
            ProFindPwdActivity reset = Robolectric.buildActivity(ProFindPwdActivity.class).setup().get();
            reset.nameInput.setText(account);
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            reset.codeBtn.performClick();
            await(() -> backend.codeFor(account) != null);
            // Appending "0" makes the entered code one digit longer than the issued one, so the
            // server refuses it.
            reset.codeInput.setText(backend.codeFor(account) + "0");
            reset.pwInput.setText("renewed1");
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            reset.findPwdBtn.performClick();
            // The latest dialog is the one shown while the reset request runs; once it is
            // dismissed, the screen still being open shows the refusal.
            android.app.Dialog sending = ShadowDialog.getLatestDialog();
            assertTrue(sending.isShowing());
            await(() -> !sending.isShowing());
            assertFalse("a wrong code is refused", reset.isFinishing());
            // The server still holds the same code after the refusal, so it can be entered
            // correctly now.
            reset.codeInput.setText(backend.codeFor(account));
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            reset.findPwdBtn.performClick();
            await(reset::isFinishing);

            // A login with "renewed1" that finishes the screen proves the reset took effect.
            ProLoginActivity login = Robolectric.buildActivity(ProLoginActivity.class).setup().get();
            login.binding.accountEdit.setText(account);
            login.binding.passwordEdit.setText("renewed1");
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            login.binding.loginButton.performClick();
            await(login::isFinishing);
        }
    }
}
