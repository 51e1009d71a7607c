/*
 * Robolectric tests that run a diagnostic session against the engine and follow it through the
 * screens. Each test starts the engine and waits until getCdispLiveData holds a page whose type is
 * not NULL. It then builds A1DiagMenuActivity and builds each next screen from the intent the
 * previous one recorded. Engine state sits in static fields such as those of JNIConstant and in
 * the view model's single instance, so each test presses Back on the menu to end its session.
 */
package com.syvilio.tabscanap.activity.obdgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.coding2.EobdLauncher;

import com.syvilio.tabscanap.activity.obdgopro.ProDiagSelectActivity;
import com.syvilio.tabscanap.bean.intent.FeedBackIntent;
import com.syvilio.tabscanap.database.CollectLogNew;
import com.syvilio.tabscanap.service.UploadService;
import com.syvilio.tabscanap.util.FileDeleter;
import com.syvilio.tabscanap.bean.event.CdispType;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.jni.diagnostic.task.DiagnosticUtils;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanobdpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiagSessionScreensTest {

    /**
     * Polls up to 500 times, sleeping 10 ms and idling the main looper each round, about 5 s. The
     * condition is checked once more after the loop, so a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns null while no dialog has been shown, so wait conditions can call it before the box
     * appears.
     */
    private static TextView boxText() {
        return ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().findViewById(R.id.index_dialog_content);
    }

    @Test
    public void menuOpensTheSelectionWhoseAnswerReturnsToTheEngine() throws Exception {
        JNIConstant.VehicleModel = "Eobd";
        DiagnosticUtils.get().startDiagnostic();
        // As in the app, a page screen opens once the engine shows its first page.
        waitFor(() -> DiagnosticViewModel.getInstance().getCdispLiveData().getValue().type != CdispType.NULL);
        A1DiagMenuActivity menu = Robolectric.buildActivity(A1DiagMenuActivity.class).setup().get();
        waitFor(() -> menu.menuAdapter.getItemCount() > 0);

        // The second item is the selection page.
        menu.menuList.measure(0, 0);
        // A measure and layout pass at a fixed 480 by 2000 size gives the list child views;
        // without it getChildAt has nothing to click.
        menu.menuList.layout(0, 0, 480, 2000);
        menu.menuList.getChildAt(1).performClick();
        // peek waits without consuming the intent; get then takes it off the queue.
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(ProDiagSelectActivity.class.getName(), next.getComponent().getClassName());

        ProDiagSelectActivity select = Robolectric.buildActivity(ProDiagSelectActivity.class, next).setup().get();
        waitFor(() -> select.selectEvent != null);
        select.contentBinding.confirmButton.performClick();
        // The engine read the answer (the default first value) and says so in a box.
        waitFor(() -> boxText() != null && "Metric".contentEquals(boxText().getText()));

        // Tapping OK closes the box, after which the select screen is expected to record a started
        // activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_ok).performClick();
        waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        menu.onBackPressed();
        // Back on the menu ends the session, which the engine reports through isDiagnosticExit.
        waitFor(() -> JNIConstant.isDiagnosticExit);
    }

    private static View layoutChild(ViewGroup list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(position);
    }

    @Test
    public void aLeftSessionLeavesOneCompleteLogForFeedbackSharingAndDeleting() throws Exception {
        // As the app's Application does, before the session's background work asks for the app.
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        // This launcher starts the session itself, without setting VehicleModel as the first test
        // does.
        EobdLauncher.startEobdDiagnosis(109);
        waitFor(() -> DiagnosticViewModel.getInstance().getCdispLiveData().getValue().type != CdispType.NULL);
        A1DiagMenuActivity menu = Robolectric.buildActivity(A1DiagMenuActivity.class).setup().get();
        waitFor(() -> menu.menuAdapter.getItemCount() > 0);
        menu.onBackPressed();
        // The session's end starts the service that zips its log.
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent upload = shadowOf(app).getNextStartedService();
        assertEquals(UploadService.class.getName(), upload.getComponent().getClassName());
        // Robolectric records started services without running them, so the recorded intent is
        // delivered to a service created here with startId 1.
        Robolectric.buildService(UploadService.class, upload).create().startCommand(0, 1);
        // Exactly one collect log must exist once the service has run, and its zip file must be
        // non-empty.
        waitFor(() -> FileDeleter.getCollectLogs().size() == 1);
        CollectLogNew log = FileDeleter.getCollectLogs().get(0);
        assertTrue(new File(log.getZipPath()).length() > 0);

        FeedBackIntent create = new FeedBackIntent();
        create.setCreateFeedback(true);
        A1FeedbackActivity feedback = Robolectric.buildActivity(A1FeedbackActivity.class,
                new Intent().putExtra("FeedBackIntent", create)).setup().get();
        // The add button opens a popup whose first row opens the log picker; the picker's first
        // entry must be the session's log.
        feedback.findViewById(R.id.feed_add).performClick();
        layoutChild(feedback.otherPopup.contentView.findViewById(R.id.recycle), 0).performClick();
        assertEquals(log.getId(), ((CollectLogNew) feedback.diagLogDialog.logs.get(0)).getId());

        A1DataLogListActivity logs = Robolectric.buildActivity(A1DataLogListActivity.class).setup().get();
        // Tapping the first log row opens a bottom dialog. Entry 1 starts an intent that wraps an
        // ACTION_SEND share, and entry 2 deletes the log, leaving none.
        layoutChild(logs.recycle, 0).performClick();
        ((ListView) logs.bottomDialog.findViewById(R.id.dialog_list)).performItemClick(null, 1, 0);
        Intent share = shadowOf(logs).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        layoutChild(logs.recycle, 0).performClick();
        ((ListView) logs.bottomDialog.findViewById(R.id.dialog_list)).performItemClick(null, 2, 0);
        assertTrue(FileDeleter.getCollectLogs().isEmpty());
    }
}
