/*
 * Drives the points data against a local BackendStandIn that one server serves for both tests. One
 * test logs in, refreshes, signs in through the task list's button, and checks the balance, the
 * week row and the history. The other refreshes while signed out and waits for the lists.
 * IntegralsRepository and IntegralListLoader are singletons, so their state carries from one test
 * to the next. Waits poll a condition while running the main looper.
 */
package app.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.GlobalSettings;
import com.syvilio.tabscanap.activity.obdgopro.PointsScreensTest;
import com.syvilio.tabscanap.adapter.obdgopro.IntegralsTasksAdapter;
import com.syvilio.tabscanap.bean.net.Integral;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.data2.IntegralListLoader;
import backend.BackendStandIn;
import contract.IntegralListener;

/** The points page's data: a daily sign-in raises the balance, marks today and lands in the history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PointsTest {
    /**
     * One server for the whole class, started before all of its tests and stopped after them.
     */
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
        // Port 0 lets the server choose a free port; the app's requests are sent to this base URL.
        GlobalSettings.baseUrl = "http://127.0.0.1:" + backend.start(0) + "/";
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Polls done for up to 10 s, running the main looper's queued tasks on every 10 ms pass so
     * callbacks posted there are delivered. It fails with "timed out" if done is still false at
     * the end.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void signingInRaisesTheBalanceMarksTodayAndIsListed() throws Exception {
        PointsScreensTest.logIn();

        IntegralsRepository repo = IntegralsRepository.INSTANCE;
        repo.refreshIntegrals();
        // The refresh value stays at 0 until a refresh has completed. 200 is the logged-in user's
        // balance before the sign-in.
        await(() -> repo.getRefreshLiveData().getValue() > 0 && repo.getSumIntegralValue().getValue() == 200);

        IntegralsTasksAdapter adapter = new IntegralsTasksAdapter(RuntimeEnvironment.getApplication());
        adapter.setData(repo.getSigns(), repo.getTasks());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Position 1 holds the sign-in task; its view type selects the holder layout that contains
        // task_button.
        RecyclerView.ViewHolder sign = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(sign, 1);
        sign.itemView.findViewById(R.id.task_button).performClick();

        // The sign-in adds 5 points (200 to 205) and marks day index 6, the last of the seven
        // days, as signed.
        await(() -> repo.getSumIntegralValue().getValue() == 205 && repo.getSigns().get(6).signed);
        // The data is set again so the week row binds from the lists as they are after the
        // sign-in.
        adapter.setData(repo.getSigns(), repo.getTasks());
        RecyclerView.ViewHolder days = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(days, 0);
        // Position 0 is the week row: a LinearLayout with one child per day, where a selected
        // child marks a signed day.
        LinearLayout row = (LinearLayout) days.itemView;
        assertEquals(7, row.getChildCount());
        assertTrue(row.getChildAt(6).isSelected());
        assertTrue(!row.getChildAt(5).isSelected());

        boolean[] loaded = new boolean[1];
        // The listener is added before reset(), so the load that follows reset() reports to it.
        IntegralListLoader.instance.addListener(new IntegralListener() {
            public void onLoaded() { loaded[0] = true; }
            public void onEmpty() { }
            public void onLoadFailed() { }
        });
        IntegralListLoader.instance.reset();
        await(() -> loaded[0]);
        // The newest record comes first: the 5 points just earned.
        Integral record = IntegralListLoader.instance.items.get(0);
        assertEquals(5, record.integral);
        assertEquals("Daily sign-in", record.description);
    }

    @Test
    public void signedOutTheListsAreShownOnceTheTasksAreIn() throws Exception {
        UserUtils.setLoggedIn(false);
        IntegralsRepository repo = IntegralsRepository.INSTANCE;
        long asked = System.currentTimeMillis();
        repo.refreshIntegrals();
        // The tasks value must be at or after the time the refresh was requested, so an older
        // value left by the other test does not count. The refresh value must be no earlier than
        // it, which means the lists were shown after the tasks arrived.
        await(() -> repo.getTasksLiveData().getValue() >= asked && repo.getRefreshLiveData().getValue() >= repo.getTasksLiveData().getValue());
    }
}
