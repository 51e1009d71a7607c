/*
 * Logs in against a fresh local backend and saves a coding record as a session would. It waits
 * until the local CODING_DATA table is empty, then lists the records through ProCodingDataDialog
 * hosted by a CodingProgramFragment. It checks the single row and its date, then deletes the row
 * with the dialog's button. The backend lives only for this test and is stopped in finally, even
 * when an assertion fails.
 */
package app.data2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.measurement.GlobalSettings;
import com.syvilio.tabscanap.activity.obdgopro.TokenLoginCallback;
import com.syvilio.tabscanap.database.CodingData;
import com.syvilio.tabscanap.dialog.obdgopro.ProCodingDataDialog;
import com.syvilio.tabscanap.fragment.tech.CodingProgramFragment;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import app.click.ActionDispatcher;
import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class CodingDataTest {

    /**
     * Runs main-looper tasks and sleeps 10 ms per pass for up to 10 seconds, then fails with
     * "timed out" if the condition is still false.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void savedCodingDataIsListedAndDeleted() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        // The base URL must point at this backend before the login request below is built.
        GlobalSettings.baseUrl = "http://127.0.0.1:" + backend.start(0) + "/";
        try {
            HashMap<String, String> body = new HashMap<>();
            body.put("username", "demo@example.com");
            body.put("password", "demo1234");
            body.put("language", UserUtils.getLanguage());
            body.put("appName", "OBDGOPRO");
            body.put("appVersion", "1.0.50");
            body.put("appModel", Build.BRAND + " " + Build.BOARD);
            body.put("systemVersion", Build.VERSION.RELEASE);
            // No callback of the test's own observes the login; its completion shows up through
            // UserUtils.isLoggedIn, which the next line polls.
            BackendApi.authenticate(body, new TokenLoginCallback()).b();
            await(UserUtils::isLoggedIn);

            // Saved as a session does: kept in CODING_DATA until the server has it.
            JNIConstant.GoodsId = "G1";
            CodingData data = new CodingData("G1", 1, 1, 0, "ECU", "[[0]]", "demo", "C1", "SN", "VIN123", "");
            CodingDataRepository.saveCodingData(data);
            await(() -> DatabaseHelper.getSession().getCodingDataDao().count() == 0);

            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            CodingProgramFragment fragment = new CodingProgramFragment();
            // commitNow attaches the fragment at once, so it is in place before the
            // ActionDispatcher below receives it.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
            // The dialog starts with an empty list; its rows come from the repository once reset
            // has reloaded it.
            ProCodingDataDialog dialog = new ProCodingDataDialog(activity, new ArrayList<>(), new ActionDispatcher(0, fragment));
            dialog.show();
            CodingDataRepository repo = CodingDataRepository.INSTANCE;
            repo.reset();
            await(() -> !repo.requesting);
            // refreshView and a looper pass together let the RecyclerView lay out its rows before
            // they are counted.
            dialog.refreshView();
            ShadowLooper.idleMainLooper();
            assertEquals(1, dialog.recycleView.getChildCount());
            assertEquals("ECU", repo.items.get(0).getEcuInfo());
            assertFalse(((TextView) dialog.recycleView.getChildAt(0).findViewById(R.id.coding_date)).getText().toString().isEmpty());

            // Open the row, then delete it with the dialog's own button.
            dialog.recycleView.getChildAt(0).performClick();
            // The row click comes first, so the delete button acts on that record; the dialog
            // closing is the first sign the delete ran.
            dialog.findViewById(R.id.delete).performClick();
            assertFalse(dialog.isShowing());
            // The delete and the reload race: reload until the server's list no longer has the row.
            await(() -> {
                // While a request is in flight, the loop keeps waiting. Once the repository is
                // idle with no items, the delete has reached the server. If it is idle but still
                // lists the row, reset starts another reload, and the next pass checks that
                // reload.
                if (repo.requesting) return false;
                if (!repo.loading && repo.items.isEmpty()) return true;
                repo.reset();
                return false;
            });
        } finally {
            backend.stop();
        }
    }
}
