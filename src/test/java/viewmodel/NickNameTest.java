/*
 * Renames the account over HTTP the way the nickname screen's confirm handler would. It logs in
 * through BackendApi to get a bearer token, stores a User locally, builds UserNickNameState on a
 * UserNickNameRepository, and enqueues the repository API's updateNickName call with a
 * UserNickNameCallback. The test then polls until the stored user carries the new nickname and
 * checks that the state's LiveData does too. The application is plain android.app.Application, so
 * the app's own Application class isn't run.
 */
package viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.measurement.GlobalSettings;
import com.syvilio.tabscanap.bean.net.Token;
import com.syvilio.tabscanap.bean.net.User;
import com.syvilio.tabscanap.bean.net.UserNickName;
import com.syvilio.tabscanap.util.UserUtils;
import com.xiaomi.push.BackendApi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import account.UserNickNameCallback;
import accountapi.UserNickNameApi;
import accountapi.UserNickNameRepository;
import backend.BackendStandIn;
import callback.RequestCallback;

/** The nickname change as the screen's confirm handler sends it: the account comes back renamed and is stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NickNameTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
        // Port 0 picks a free port. Only GlobalSettings.baseUrl is pointed at it here, not the
        // tabscan.baseUrl property.
        GlobalSettings.baseUrl = "http://127.0.0.1:" + backend.start(0) + "/";
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Polls for up to 10 s, running main-looper work between 10 ms sleeps, and fails the test on
     * time-out.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void changedNicknameIsPostedAndStored() throws Exception {
        HashMap<String, Object> body = new HashMap<>();
        body.put("username", "demo@example.com");
        body.put("password", "demo1234");
        BackendApi.authenticate(body, new RequestCallback<Token>() {
            @Override
            public void onSuccess(Token data, String json) {
                // The token is stored with its Bearer prefix, which is the form the server reads
                // from the Authorization header.
                UserUtils.setToken("Bearer " + data.getId_token());
            }
        }).execute();
        await(() -> !UserUtils.getToken().isEmpty());
        User stored = new User();
        // The id 1 only goes into the request body; the server renames whichever account the
        // bearer token belongs to.
        stored.id = 1;
        stored.login = "demo@example.com";
        stored.nickName = "Demo";
        UserUtils.saveUser(stored);

        // The state's userLiveData must give the user just saved, whose id goes into the change.
        UserNickNameState state = new UserNickNameState(new UserNickNameRepository());
        User user = state.userLiveData.getValue();
        UserNickName change = new UserNickName();
        change.id = String.valueOf(user.getId());
        change.nickName = "Racer";
        ((UserNickNameApi) state.repository.api).updateNickName(state.repository.headers, change)
                .enqueue(new UserNickNameCallback(state, user, "Racer"));

        // Success means the stored user is renamed first, and then the state's LiveData value
        // shows the same name.
        await(() -> "Racer".equals(UserUtils.getUser().getNickName()));
        assertEquals("Racer", state.state.getValue().getNickName());
    }
}
