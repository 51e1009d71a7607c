/*
 * Uploads a diagnosis report through DiagnosticReportUploader for a logged-in account. It then
 * checks that report through ReportListManager, through the Reports tab fragment and its date
 * picker, and through the two detail activities and their share action. The backend is shared by
 * the whole class. Login, await and the server reads come from VehicleGarageTest, whose await does
 * not fail on time-out, so each wait is followed by assertions. The date range lives in SPUtils
 * preferences, which persist across tests, so tests that need no range clear them first. The
 * report list is read either from recorded ReportView callbacks or from the tab's fields.
 */
package app.data2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.syvilio.tabscanap.activity.normal.CarOBDDetailActivity;
import com.syvilio.tabscanap.activity.normal.CarReportDetailActivity;
import com.syvilio.tabscanap.bean.diag.CDispOBDReportBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispTroubleBeanEvent;
import com.syvilio.tabscanap.bean.net.GarageType;
import com.syvilio.tabscanap.bean.net.ReportCallBack;
import com.syvilio.tabscanap.bean.net.ReportBean;
import com.syvilio.tabscanap.database.Garage;
import com.syvilio.tabscanap.fragment.obdgopro.ProReportMainFragment;
import com.syvilio.tabscanap.util.DateUtils;
import com.syvilio.tabscanap.util.ResUtils;
import com.xiaomi.push.BackendApi;
import com.syvilio.tabscanobdpro.R;

import com.blankj.utilcode.util.SPUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import backend.BackendStandIn;
import callback.RequestCallback;
import config.DateFormats;
import report.ReportView;

/** A diagnosis report uploaded, listed by month, filtered by date and shown in detail. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class ReportsTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
        // The URL goes into a system property first and is copied from there into GlobalSettings,
        // so both hold the same address.
        System.setProperty("tabscan.baseUrl", "http://127.0.0.1:" + backend.start(0) + "/");
        com.google.android.gms.internal.measurement.GlobalSettings.baseUrl = System.getProperty("tabscan.baseUrl");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * The VIN used by most tests; the parse test uses a VIN of its own.
     */
    private static ReportBean uploadedReport() throws Exception {
        return uploadedReport("WBA3A5C59DF000002");
    }

    /**
     * Logs in, then builds a BMW 3 Series 2019 garage entry with the given VIN and an OBD event
     * carrying one trouble item, P0301. Both go to the uploader singleton, and the method waits
     * until the uploader's report has an id. The report it returns is the uploader's own field.
     */
    private static ReportBean uploadedReport(String vin) throws Exception {
        VehicleGarageTest.logIn();
        Garage garage = new Garage();
        garage.setVin(vin);
        garage.setCarbrand("BMW");
        garage.setModel("3 Series");
        garage.setYear("2019");
        CDispOBDReportBeanEvent event = new CDispOBDReportBeanEvent();
        CDispTroubleBeanEvent.TroubleItem misfire = new CDispTroubleBeanEvent.TroubleItem("P0301", "Cylinder 1 misfire", "");
        misfire.iItemType = 1;
        event.troubleItemList.add(misfire);
        DiagnosticReportUploader uploader = DiagnosticReportUploader.instance;
        uploader.buildReport(garage, event);
        VehicleGarageTest.await(() -> uploader.report.getId() != null);
        return uploader.report;
    }

    @Test
    public void anUploadedReportIsListedUnderItsMonthUnlessTheDateRangeExcludesIt() throws Exception {
        ReportBean report = uploadedReport();
        // Each entry is one callback; its size counts how many loads have finished.
        List<List<ReportBean>> shown = new ArrayList<>();
        ReportView view = new ReportView() {
            @Override
            public void showReports(List<ReportBean> reports) {
                // Copied, so that later changes to the list the manager passed cannot alter what
                // was recorded.
                shown.add(new ArrayList<>(reports));
            }

            @Override
            public void onNoData() {
                // Recorded as an empty list, so a load that finds nothing still adds to the count.
                shown.add(new ArrayList<>());
            }
        };
        ReportListManager list = ReportListManager.instance;
        list.addListener(view);
        // Limits the listing to the uploaded report's car.
        list.vehicleVin = report.getVehicle_vin();
        list.refresh(true);
        VehicleGarageTest.await(() -> shown.size() == 1);
        ReportBean listed = shown.get(0).get(0);
        assertEquals(report.getId(), listed.getId());
        // The same month-and-year text on both sides means the listed report falls under the
        // uploaded report's month.
        assertEquals(ResUtils.formatTime(report.getDiagnostic_time(), DateFormats.monthYearFormat),
                ResUtils.formatTime(listed.getDiagnostic_time(), DateFormats.monthYearFormat));

        // One day is 86,400,000 ms. The L suffix makes the products long: 30 days is 2,592,000,000
        // ms, more than an int can hold.
        long day = 24 * 3600 * 1000L;
        // A range from 30 to 20 days ago ends before the report uploaded just now, so the second
        // load should come back empty.
        SPUtils.getInstance().put("StartDate", System.currentTimeMillis() - 30 * day);
        SPUtils.getInstance().put("EndDate", System.currentTimeMillis() - 20 * day);
        list.refresh(true);
        VehicleGarageTest.await(() -> shown.size() == 2);
        assertTrue(shown.get(1).isEmpty());
        // The manager is a singleton; the listener is removed so other tests' refreshes do not
        // reach this view.
        list.removeListener(view);
    }

    @Test
    public void aReportWhoseContentDoesNotParseLeavesTheOthersListed() throws Exception {
        SPUtils.getInstance().clear(); // no range: the preferences outlive a test
        // A car of its own, so that the other tests' lists hold none of these reports.
        ReportBean report = uploadedReport("WBA3A5C59DF000003");
        // A report for the same car whose content is an empty string, posted straight to the
        // server without going through the uploader.
        HashMap<String, Object> broken = new HashMap<>();
        broken.put("swSnCode", ResUtils.getSwSnCode("TabScanAPEobd"));
        broken.put("vehicleVin", report.getVehicle_vin());
        broken.put("content", "");
        broken.put("createdDate", DateUtils.format(new Date()));
        boolean[] stored = {false};
        // Only onResult is overridden; it marks that the server answered the post.
        BackendApi.postJson("api/diag-reports", broken, ReportCallBack.class, new RequestCallback() {
            @Override
            public void onResult(Object o, String respJson) {
                stored[0] = true;
            }
        }).execute();
        VehicleGarageTest.await(() -> stored[0]);
        List<List<ReportBean>> shown = new ArrayList<>();
        ReportView view = new ReportView() {
            @Override
            public void showReports(List<ReportBean> reports) {
                shown.add(new ArrayList<>(reports));
            }

            // Left empty, so only a real list adds to shown and the wait below ends on a listing.
            @Override
            public void onNoData() {
            }
        };
        ReportListManager list = ReportListManager.instance;
        list.addListener(view);
        list.vehicleVin = report.getVehicle_vin();
        list.refresh(true);
        VehicleGarageTest.await(() -> shown.size() == 1);
        list.removeListener(view);
        // The well-formed report must still be listed next to the one whose content is empty.
        assertTrue(shown.get(0).stream().anyMatch(r -> report.getId().equals(r.getId())));
    }

    @Test
    public void aRangePickedOnTheReportsTabListsOnlyItsReportsUnderItsLine() throws Exception {
        SPUtils.getInstance().clear(); // no range yet: the preferences outlive a test
        ReportBean report = uploadedReport();
        Garage car = new Garage();
        car.setVin(report.getVehicle_vin());
        // Saving the car as EDIT is followed by a wait until the manager has a current garage,
        // which the tab reads when it loads.
        GarageManager.instance.saveGarage(car, GarageType.EDIT);
        VehicleGarageTest.await(GarageManager.instance::hasCurrentGarage);
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        ProReportMainFragment tab = new ProReportMainFragment();
        // commitNow into the content view creates the fragment's views right away, so its bindings
        // can be used below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        VehicleGarageTest.await(() -> tab.reports != null);
        assertTrue(tab.reports.stream().anyMatch(r -> report.getId().equals(r.getId())));

        // Clicking the header's right area comes before the picker's fields are set and its OK
        // button is pressed.
        tab.headerBinding.rightLayout.performClick();
        long day = 24 * 3600 * 1000L;
        // The same 30-to-20-days-ago range as the list test, set on the picker's fields directly
        // instead of through its wheels.
        tab.datePicker.startTime = new Date(System.currentTimeMillis() - 30 * day);
        tab.datePicker.endTime = new Date(System.currentTimeMillis() - 20 * day);
        tab.datePicker.rootView.findViewById(R.id.btn_ok).performClick();
        // With the range excluding the report, the list hides; the empty layout and the date line
        // then show.
        VehicleGarageTest.await(() -> tab.binding.reportList.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, tab.emptyBinding.emptyLayout.getVisibility());
        assertEquals(View.VISIBLE, tab.binding.dateLayout.getVisibility());
    }

    @Test
    public void theDetailScreenShowsTheReportsTroubleCodes() throws Exception {
        ReportBean report = uploadedReport();
        // The report reaches the detail activity as the "reportBean" extra of its start intent.
        CarOBDDetailActivity detail = Robolectric.buildActivity(CarOBDDetailActivity.class,
                new Intent().putExtra("reportBean", report)).setup().get();
        ListView current = detail.findViewById(R.id.current_list);
        // The uploaded event carries one trouble item, so the current list holds exactly one row,
        // showing its code.
        assertEquals(1, current.getAdapter().getCount());
        TextView code = current.getAdapter().getView(0, null, current).findViewById(R.id.name);
        assertEquals("P0301", code.getText().toString());
    }

    @Test
    public void sharingADetailSavesTheWholeReportAsOneImage() throws Exception {
        // DCIM lies in external storage, as on a device, so the share can hand the saved image on.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Intent open = new Intent().putExtra("reportBean", uploadedReport());
        CarOBDDetailActivity obd = Robolectric.buildActivity(CarOBDDetailActivity.class, open).setup().get();
        // title_more starts the share; the wait ends once the activity has started some intent,
        // which must be a chooser.
        obd.appTitle.findViewById(R.id.title_more).performClick();
        VehicleGarageTest.await(() -> shadowOf(obd).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(obd).getNextStartedActivity().getAction());
        // Bitmap height equal to scrollHeight, with scrollHeight above 1, means the image covers
        // the whole scrolled content in one piece.
        assertTrue(obd.scrollHeight > 1);
        assertEquals(obd.scrollHeight, obd.screenshotBitmap.getHeight());

        // The same intent opens the maintenance detail, which is checked the same way through its
        // reportBitmap.
        CarReportDetailActivity maintenance = Robolectric.buildActivity(CarReportDetailActivity.class, open).setup().get();
        maintenance.appTitle.findViewById(R.id.title_more).performClick();
        VehicleGarageTest.await(() -> shadowOf(maintenance).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(maintenance).getNextStartedActivity().getAction());
        assertTrue(maintenance.scrollHeight > 1);
        assertEquals(maintenance.scrollHeight, maintenance.reportBitmap.getHeight());
    }
}
