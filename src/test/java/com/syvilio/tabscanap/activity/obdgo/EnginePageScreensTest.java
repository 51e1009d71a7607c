/*
 * Robolectric tests that each open one engine page from the menu of a fresh diagnostic session.
 * pick starts the session, builds the menu into the menu field and taps an item; open also returns
 * the intent that tap started. From that intent a test builds the page screen, answers on it and
 * presses Back. Every test calls pick, directly or through open, so the menu is set when leave
 * runs afterwards. leave waits for the menu page, presses Back and waits for the exit, so each
 * test ends its session before the next starts.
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
import android.widget.TextView;

import com.syvilio.tabscanap.activity.disp.CarDispA1ReportDetailActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProAddBackupActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProDiagInputActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProDispDiagReportActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProExpertInputActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProExpertListActivity;
import com.syvilio.tabscanap.dialog.obdgopro.ProCodingSelectDialog;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.bean.event.CdispType;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.jni.diagnostic.task.DiagnosticUtils;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanobdpro.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * The stand-in engine's pages, each opened from its menu in the screen the navigator maps it to: an
 * answer on each goes back to the engine, and Back (see leave) returns the session to its menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnginePageScreensTest {
    /**
     * Set by pick and read by open and leave. JUnit builds a new test instance for each test, so
     * it never carries over.
     */
    private A1DiagMenuActivity menu;

    /**
     * Up to 500 rounds of 10 ms with the looper idled, then one last check that fails the test on
     * a timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The engine's page that the screens were told of last. */
    private static CdispEvent shown() {
        // Returns null while nothing has been posted, which leave checks for before it reads the
        // type.
        return DiagnosticViewModel.getInstance().getCdispLiveData().getValue();
    }

    private static View layoutChild(ViewGroup list, int position) {
        list.measure(0, 0);
        // A fixed 480 by 2000 layout pass creates the child views that getChildAt returns.
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(position);
    }

    /** Starts a session and taps the menu's item at that position. */
    private void pick(int position) throws InterruptedException {
        JNIConstant.VehicleModel = "Eobd";
        DiagnosticUtils.get().startDiagnostic();
        // As in the app, a page screen opens once the engine shows its first page.
        waitFor(() -> shown().type != CdispType.NULL);
        menu = Robolectric.buildActivity(A1DiagMenuActivity.class).setup().get();
        waitFor(() -> menu.menuAdapter.getItemCount() > 0);
        // The tap opens a page screen or, for some items, a dialog over the menu itself.
        layoutChild(menu.menuList, position).performClick();
    }

    /** Starts a session and opens the screen of the menu's item at that position. */
    private Intent open(int position) throws InterruptedException {
        pick(position);
        // peek waits without consuming the intent; get then takes it, so the next peek sees only
        // later starts.
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        return shadowOf(menu).getNextStartedActivity();
    }

    @After
    public void leave() throws InterruptedException {
        // Back on the menu, the user leaves the session.
        waitFor(() -> shown() != null && shown().type == CdispType.MENU);
        // Pressed only once the menu page is current, so this Back ends the session instead of
        // leaving a page.
        menu.onBackPressed();
        // The session's end reaches the screens before the next test (LiveData posts to the looper).
        waitFor(() -> JNIConstant.isDiagnosticExit && shown().type == CdispType.NULL);
    }

    /**
     * True only for a showing latest dialog whose content text equals the given text;
     * contentEquals compares it with whatever CharSequence the view holds.
     */
    private static boolean boxSays(String text) {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && text.contentEquals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.index_dialog_content)).getText());
    }

    /** The engine's answer box (after the page took an answer) is read and closed. */
    private static void closeBox(String text) throws InterruptedException {
        waitFor(() -> boxSays(text));
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_ok).performClick();
    }

    @Test
    public void expertListRowAnswersTheEngine() throws Exception {
        // Menu position 3 opens the expert list page.
        ProExpertListActivity list = Robolectric.buildActivity(ProExpertListActivity.class, open(3)).setup().get();
        waitFor(() -> list.itemAdapter != null);
        // The event from before the tap is kept so the wait can tell a new page by identity, even
        // if that page shows the same content.
        CdispEvent answered = shown();
        layoutChild(list.binding.itemList, 0).performClick();
        // The engine switched the row and shows the page again: only then does it take the Back.
        waitFor(() -> shown() != answered && "On".equals(list.itemAdapter.items.get(0).strValue));
        list.onBackPressed();
    }

    @Test
    public void expertInputButtonAnswersTheEngine() throws Exception {
        ProExpertInputActivity input = Robolectric.buildActivity(ProExpertInputActivity.class, open(4)).setup().get();
        waitFor(() -> input.btnAdapter != null);
        TextView field = layoutChild(input.binding.itemList, 0).findViewById(R.id.first_input);
        // The focus listener is called by hand, as a tap into the field would call it, before the
        // text is set.
        field.getOnFocusChangeListener().onFocusChange(field, true);
        field.setText("42");
        layoutChild(input.binding.btnList, 0).performClick();
        // The engine echoes the typed 42 in its box.
        closeBox("42");
        // The engine shows the input page again: only then does it take the Back.
        waitFor(() -> shown().type == CdispType.INPUT_EXPERT);
        input.onBackPressed();
    }

    @Test
    public void troubleCodeBackTellsTheEngine() throws Exception {
        A1DiagTroubleDetailActivity trouble = Robolectric.buildActivity(A1DiagTroubleDetailActivity.class, open(6)).setup().get();
        // Back is pressed only after the trouble item has arrived.
        waitFor(() -> trouble.troubleItem != null);
        trouble.onBackPressed();
    }

    @Test
    public void reportPageIsStoredAndShownInTheReportDetail() throws Exception {
        // The controller is kept so the report can be paused and stopped while the detail is in
        // front, then restarted and resumed once the detail's Back returns to it, as the lifecycle
        // would run.
        org.robolectric.android.controller.ActivityController<ProDispDiagReportActivity> page =
                Robolectric.buildActivity(ProDispDiagReportActivity.class, open(8)).setup();
        ProDispDiagReportActivity report = page.get();
        waitFor(() -> shadowOf(report).peekNextStartedActivity() != null);
        CarDispA1ReportDetailActivity detail = Robolectric.buildActivity(CarDispA1ReportDetailActivity.class,
                shadowOf(report).getNextStartedActivity()).setup().get();
        // The detail must contain the OBD (1) text that the stored report holds.
        assertTrue(((TextView) detail.findViewById(R.id.report1)).getText().toString().contains("OBD (1)"));
        // One Back, on the detail, returns the session to its menu (checked after each test).
        page.pause().stop();
        detail.onBackPressed();
        page.restart().start().resume();
    }

    @Test
    public void listButtonAnswersTheEngine() throws Exception {
        A1DiagListActivity list = Robolectric.buildActivity(A1DiagListActivity.class, open(9)).setup().get();
        // The page is ready once it shows one button and three rows.
        waitFor(() -> list.buttonBar.getChildCount() == 1 && list.listAdapter.getItemCount() == 3);
        list.buttonBar.getChildAt(0).performClick();
        // The engine answers the button with a box saying OK.
        closeBox("OK");
    }

    @Test
    public void backupPageAsksToStoreTheEnginesBackup() throws Exception {
        ProAddBackupActivity backup = Robolectric.buildActivity(ProAddBackupActivity.class, open(10)).setup().get();
        waitFor(() -> backup.dialog != null && backup.dialog.isShowing());
        // The backup file the event points at must already exist with content while the dialog
        // asks.
        assertTrue(new java.io.File(backup.backupEvent.getBackUrl()).length() > 0);
        backup.onBackPressed();
    }

    @Test
    public void freeButtonBoxSendsThePickedChoice() throws Exception {
        // This test uses pick rather than open because this item shows a choice dialog over the
        // menu instead of starting a screen.
        pick(11);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProCodingSelectDialog);
        ProCodingSelectDialog choice = (ProCodingSelectDialog) ShadowDialog.getLatestDialog();
        // The second row's choice is selected and then confirmed, and the engine answers with
        // Sport.
        layoutChild(choice.binding.recycler, 1).findViewById(R.id.choice).performClick();
        choice.binding.confirm.performClick();
        closeBox("Sport");
    }

    @Test
    public void typedValueReturnsToTheEngine() throws Exception {
        ProDiagInputActivity input = Robolectric.buildActivity(ProDiagInputActivity.class, open(2)).setup().get();
        waitFor(() -> input.inputsAdapter != null);
        // Position 2 opens the input page; the engine is expected to echo the value typed into its
        // first field.
        TextView field = layoutChild(input.contentBinding.inputList, 0).findViewById(R.id.input_value);
        field.setText("WVWZZZ1JZXW000001");
        layoutChild(input.contentBinding.buttonList, 0).performClick();
        // The engine read the typed value and shows it in a box.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && "WVWZZZ1JZXW000001".contentEquals(
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.index_dialog_content)).getText()));
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_ok).performClick();
    }

    @Test
    public void liveDataScreenShowsTheRowsValues() throws Exception {
        A1DataStreamActivity stream = Robolectric.buildActivity(A1DataStreamActivity.class, open(5)).setup().get();
        waitFor(() -> stream.adapter != null && stream.adapter.getGroupCount() == 3);
        // getGroupView is called directly with no recycled view, so the row is built without a
        // layout pass.
        View row = stream.adapter.getGroupView(2, false, null, stream.recyclerView);
        assertEquals("VCI", ((TextView) row.findViewById(R.id.row_name)).getText().toString());
        // trim drops any padding around the value text.
        assertEquals("Not connected", ((TextView) row.findViewById(R.id.row_value)).getText().toString().trim());
        stream.onBackPressed();
    }

    @Test
    public void versionScreenShowsTheEngineVersion() throws Exception {
        A1DiagVersionActivity version = Robolectric.buildActivity(A1DiagVersionActivity.class, open(7)).setup().get();
        waitFor(() -> version.versionAdapter != null);
        // The version page at position 7 names the engine in its header and lists 1.00 as its
        // first value.
        assertEquals("Engine", version.headerSpinner.getText().toString());
        View first = layoutChild(version.recyclerView, 0);
        assertEquals("1.00", ((TextView) first.findViewById(R.id.version_value)).getText().toString());
        version.onBackPressed();
    }
}
