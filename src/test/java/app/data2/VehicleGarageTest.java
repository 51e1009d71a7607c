/*
 * Tests choosing a car and managing the garage against a backend shared by the whole class. A car
 * can be chosen through ProBrandSelectDialog by brand, model and year, or by typing a VIN. Cars
 * are added with A1GarageAddCarActivity and marked current or deleted in ProGarageDialog. Results
 * are checked both in the UI and in the raw car-infos JSON that get reads from the server. The
 * static helpers await, logIn and get are also used by ReportsTest. VehicleSelector, GarageManager
 * and the server keep their state from one test to the next, so assertions allow for cars added by
 * other tests.
 */
package app.data2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syvilio.tabscanap.activity.obdgo.A1GarageAddCarActivity;
import com.syvilio.tabscanap.activity.obdgopro.TokenLoginCallback;
import com.syvilio.tabscanap.bean.diag.CDispOBDReportBeanEvent;
import com.syvilio.tabscanap.bean.intent.GarageEditIntent;
import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanap.bean.net.ProBrand;
import com.syvilio.tabscanap.bean.net.GarageType;
import com.syvilio.tabscanap.bean.net.ProBrandFun;
import com.syvilio.tabscanap.adapter.obdgopro.ProGarageAdapter;
import com.syvilio.tabscanap.database.Garage;
import com.syvilio.tabscanap.dialog.obdgopro.ProGarageDialog;
import com.syvilio.tabscanap.dialog.obdgopro.ProBrandSelectDialog;
import com.syvilio.tabscanap.fragment.obdgopro.ProReportMainFragment;
import com.syvilio.tabscanap.util.ActivityStack;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.function.BooleanSupplier;

import app.callback.ClickDispatcher2;
import app.listener.RowActionListener;
import backend.BackendStandIn;
import callback.RequestCallback;
import dialog.BaseDialog;

/** Choosing a car in the brand dialog, and the garage, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class VehicleGarageTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendStandIn();
        // The URL goes into a system property and from there into GlobalSettings, the same setup
        // ReportsTest uses.
        System.setProperty("tabscan.baseUrl", "http://127.0.0.1:" + backend.start(0) + "/");
        com.google.android.gms.internal.measurement.GlobalSettings.baseUrl = System.getProperty("tabscan.baseUrl");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Runs main-looper tasks and sleeps 10 ms per pass for up to 10 seconds. It returns when the
     * time is up whether or not the condition holds; callers decide with the assertions that
     * follow.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /**
     * Logs in as the demo account. The request starts through b(), and completion is seen only
     * through UserUtils.isLoggedIn.
     */
    static void logIn() throws InterruptedException {
        HashMap<String, String> body = new HashMap<>();
        body.put("username", "demo@example.com");
        body.put("password", "demo1234");
        body.put("language", UserUtils.getLanguage());
        body.put("appName", "OBDGOPRO");
        body.put("appVersion", "1.0.50");
        body.put("appModel", Build.BRAND);
        BackendApi.authenticate(body, new TokenLoginCallback()).b();
        await(UserUtils::isLoggedIn);
    }

    /**
     * Returns the JSON string on success, or "[]" when the server reports no data, so callers can
     * always search it with contains. It returns null if neither callback runs before await gives
     * up.
     */
    static String get(String path) throws InterruptedException {
        String[] reply = new String[1];
        BackendApi.get(path, new HashMap<String, Object>(), String.class, new RequestCallback<String>() {
            @Override
            public void onSuccess(String json, String raw) {
                reply[0] = json;
            }

            @Override
            public void onNoData() {
                reply[0] = "[]";
            }
        }).execute();
        await(() -> reply[0] != null);
        return reply[0];
    }

    /** The vehicle picker as the car header opens it, on its brand page. */
    static ProBrandSelectDialog openPicker() throws InterruptedException {
        // Replaces whatever activity stack earlier tests left with a fresh one holding one set-up
        // activity, before loadBrands runs.
        ActivityStack stack = ActivityStack.getInstance();
        stack.activities = new java.util.Stack<>();
        stack.activities.add(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        VehicleSelector selector = VehicleSelector.INSTANCE;
        selector.loadBrands();
        // Returns the dialog the selector holds once at least one brand has loaded.
        await(() -> selector.brands.size() > 0);
        return selector.brandSelectDialog;
    }

    /** The models the model page lists, in name order, once it shows. */
    static String listedModels(ProBrandSelectDialog dialog) throws InterruptedException {
        // Sorting makes the result independent of the server's order; a page titled Audi listing
        // one model A4 gives "Audi: [A4]".
        await(() -> dialog.step == ProBrandSelectDialog.Step.MODEL);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object f : dialog.modelPage.adapter.functions) names.add(((ProBrandFun) f).getModel());
        java.util.Collections.sort(names);
        return dialog.headerTitle.getText() + ": " + names;
    }

    @Test
    public void brandModelAndYearChosenBecomeTheCurrentCarOnTheServer() throws Exception {
        logIn();
        ProBrandSelectDialog dialog = openPicker();
        VehicleSelector selector = VehicleSelector.INSTANCE;

        // The first loaded brand; the later test confirms that picking it lists BMW's models.
        ProBrand bmw = (ProBrand) selector.brands.get(0);
        dialog.indexPage.brandListener.onBrandSelected(bmw);
        await(() -> dialog.step == ProBrandSelectDialog.Step.MODEL);
        ProBrandFun series3 = (ProBrandFun) dialog.modelPage.adapter.functions.get(0);
        // Clicking the first model through ClickDispatcher2 is what moves the dialog to the YEAR
        // step awaited next.
        new ClickDispatcher2(3, dialog.modelPage.adapter, series3).onClick(null);
        await(() -> dialog.step == ProBrandSelectDialog.Step.YEAR);
        ProBrandFun year = dialog.yearPage.adapter.items.get(0);
        new RowActionListener(8, dialog.yearPage.adapter, year).onClick(null);

        // The selector takes the picked year id once the year row's click has been handled.
        await(() -> year.getYearId().equals(selector.getYearId()));
        // The key is the three ids joined with no separator, so ids "B1", "M1" and "Y1" would give
        // "B1M1Y1".
        assertEquals(bmw.getBrandId() + series3.getModelId() + year.getYearId(), selector.getVehicleKey());
        String cars = get("api/car-infos");
        // Searches the raw JSON for the exact "yearId":"<id>" pair; the response text is the
        // failure message, to show what the server held.
        assertTrue(cars, cars.contains("\"yearId\":\"" + year.getYearId() + "\""));
    }

    @Test
    public void aCarAddedToTheGarageIsCurrentAndCanBeDeleted() throws Exception {
        logIn();
        GarageEditIntent edit = new GarageEditIntent();
        edit.setAddCar(true);
        A1GarageAddCarActivity add = Robolectric.buildActivity(A1GarageAddCarActivity.class,
                new Intent().putExtra("GarageEditIntent", edit)).setup().get();
        add.binding.brandInput.setText("Audi");
        add.binding.modelInput.setText("A4");
        add.binding.yearInput.setText("2018");
        add.binding.vinInput.setText("WAUZZZ8K9JA000001");
        // Saving adds the car and, as the wait below checks, makes it the current garage.
        add.binding.saveButton.performClick();

        GarageManager garages = GarageManager.instance;
        await(() -> garages.currentGarage != null && "WAUZZZ8K9JA000001".equals(garages.currentGarage.getVin()));
        assertEquals("A4", garages.currentGarage.getModel());
        assertTrue(get("api/car-infos").contains("WAUZZZ8K9JA000001"));

        // runAction on this dispatcher with the current car is the delete. Afterwards there is no
        // current car, the local list is empty and the server no longer has the VIN.
        new androidx.core.view.inputmethod.SharedCallbackDispatcher(12, garages.currentGarage).runAction();
        await(() -> garages.currentGarage == null);
        assertTrue(garages.garages.isEmpty());
        assertTrue(!get("api/car-infos").contains("WAUZZZ8K9JA000001"));
    }

    @Test
    public void theGarageMarksOnlyTheCarTappedLastAsCurrent() throws Exception {
        logIn();
        GarageManager garages = GarageManager.instance;
        // Each car must become current before the next is saved, so the second VIN is current when
        // the loop ends.
        for (String vin : new String[]{"WAUZZZ8K9JA000011", "WBA3A5C59DF000012"}) {
            Garage car = new Garage();
            car.setVin(vin);
            garages.saveGarage(car, GarageType.EDIT);
            await(() -> garages.currentGarage != null && vin.equals(garages.currentGarage.getVin()));
        }
        ProGarageDialog dialog = new ProGarageDialog(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        dialog.show();
        // At least two, because the shared server may still hold cars from other tests of this
        // class.
        await(() -> dialog.adapter.getItemCount() >= 2);
        // One holder is reused for every position. Position 1 is bound first, and its VIN is the
        // row that gets tapped.
        ProGarageAdapter.ViewHolder row = dialog.adapter.createViewHolder(dialog.recycler, 0);
        dialog.adapter.bindViewHolder(row, 1);
        String tapped = row.vinText.getText().toString();
        row.itemView.performClick();

        // The tapped car must move to the top of the adapter's list.
        await(() -> tapped.equals(dialog.adapter.differ.getCurrentList().get(0).getVin()));
        // Rebinding the holder at each position counts how many rows show the current label;
        // exactly one may.
        int current = 0;
        for (int i = 0; i < dialog.adapter.getItemCount(); i++) {
            dialog.adapter.bindViewHolder(row, i);
            current += row.currentText.getVisibility() == android.view.View.VISIBLE ? 1 : 0;
        }
        assertEquals(1, current);
        assertTrue(dialog.adapter.differ.getCurrentList().get(0).isActive());
    }

    /** The garage dialog's rows as laid out. */
    static java.util.List<ProGarageAdapter.ViewHolder> garageRows(ProGarageDialog dialog) {
        // Only rows that are laid out are children of the RecyclerView, so rows scrolled out of
        // view are not returned.
        java.util.List<ProGarageAdapter.ViewHolder> rows = new java.util.ArrayList<>();
        for (int i = 0; i < dialog.recycler.getChildCount(); i++)
            rows.add((ProGarageAdapter.ViewHolder) dialog.recycler.getChildViewHolder(dialog.recycler.getChildAt(i)));
        return rows;
    }

    /** Each row's VIN, in VIN order, with " / Current car" on a row that shows that label. */
    static String shownRows(ProGarageDialog dialog) {
        // Sorted so that row order does not matter, e.g. "[A, B / Current car]" when only the
        // second VIN shows the label.
        return garageRows(dialog).stream().map(row -> row.vinText.getText()
                + (row.currentText.getVisibility() == View.VISIBLE ? " / Current car" : "")).sorted().toList().toString();
    }

    static ProGarageAdapter.ViewHolder garageRow(ProGarageDialog dialog, String vin) {
        // Returns null when no laid-out row shows that VIN, which the delete wait relies on.
        return garageRows(dialog).stream().filter(row -> vin.contentEquals(row.vinText.getText())).findFirst().orElse(null);
    }

    @Test
    public void aVinPickedTwiceIsOneCarThatTheGarageDialogMakesCurrent() throws Exception {
        logIn();
        // The same VIN goes through the picker twice; afterwards the server must hold it once.
        for (int pick = 0; pick < 2; pick++) {
            ProBrandSelectDialog dialog = openPicker();
            android.widget.ListAdapter cells = dialog.indexPage.usualGrid.getAdapter();
            // The last cell of the usual grid is clicked, and the VIN page's fields are used next.
            cells.getView(cells.getCount() - 1, null, dialog.indexPage.usualGrid).performClick();
            dialog.vinPage.vinEdit.setText("WAUZZZ8K2JA123456");
            dialog.vinPage.nextButton.performClick();
            await(() -> dialog.brand != null);
            dialog.confirmPage.modelEdit.performClick();
            assertEquals("Audi: [A4]", listedModels(dialog));
            new ClickDispatcher2(3, dialog.modelPage.adapter, dialog.modelPage.adapter.functions.get(0)).onClick(null);
            dialog.confirmPage.yearEdit.performClick();
            await(() -> dialog.step == ProBrandSelectDialog.Step.YEAR);
            // The row whose year is "2018" is picked by value, not by position.
            ProBrandFun year = dialog.yearPage.adapter.items.stream().filter(f -> "2018".equals(f.getYear())).findFirst().get();
            new RowActionListener(8, dialog.yearPage.adapter, year).onClick(null);
            dialog.confirmPage.sureButton.performClick();
            await(() -> !dialog.isShowing());
        }
        // With limit -1, split keeps the trailing empty piece, so pieces minus one counts
        // occurrences: "aXbX" split on X gives ["a","b",""], which is 3 pieces and 2 occurrences.
        assertEquals(1, get("api/car-infos").split("WAUZZZ8K2JA123456", -1).length - 1);

        // The garage loaded as the start path (ProSplashActivity) loads it, and a report of its current car, the Audi.
        GarageManager garages = GarageManager.instance;
        garages.refreshGarages(true);
        // The refresh must make the Audi current before the report is built below.
        await(() -> garages.currentGarage != null && "WAUZZZ8K2JA123456".equals(garages.currentGarage.getVin()));
        DiagnosticReportUploader uploader = DiagnosticReportUploader.instance;
        uploader.buildReport(null, new CDispOBDReportBeanEvent());
        await(() -> uploader.report.getId() != null);

        // The Reports tab's header car opens the garage dialog; its "+" adds a BMW, which becomes current.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProReportMainFragment tab = new ProReportMainFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Clicking the header's back layout opens the garage dialog that the tab keeps in
        // garageDialog.
        tab.headerBinding.backLayout.performClick();
        ProGarageDialog garage = tab.garageDialog;
        await(() -> garageRow(garage, "WAUZZZ8K2JA123456") != null);
        // header_right starts the add-car activity from the host; that started intent is used to
        // build the activity itself.
        garage.findViewById(R.id.header_right).performClick();
        A1GarageAddCarActivity add = Robolectric.buildActivity(A1GarageAddCarActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        add.binding.brandInput.setText("BMW");
        add.binding.modelInput.setText("3 Series");
        add.binding.yearInput.setText("2019");
        add.binding.vinInput.setText("WBA5R1C05KAJ00001");
        add.binding.saveButton.performClick();
        // The activity finishing shows the save completed; the header is clicked again so the
        // dialog shows the updated rows.
        await(add::isFinishing);
        tab.headerBinding.backLayout.performClick();
        await(() -> shownRows(garage).equals("[WAUZZZ8K2JA123456, WBA5R1C05KAJ00001 / Current car]"));
        assertEquals("[WAUZZZ8K2JA123456, WBA5R1C05KAJ00001 / Current car]", shownRows(garage));
        // The new BMW has no reports, so the tab hides its list.
        assertEquals(View.GONE, tab.binding.reportList.getVisibility());

        // A tap on the Audi row makes it the Reports tab's car again, with its report listed.
        garageRow(garage, "WAUZZZ8K2JA123456").itemView.performClick();
        await(() -> tab.binding.reportList.getVisibility() == View.VISIBLE
                && shownRows(garage).equals("[WAUZZZ8K2JA123456 / Current car, WBA5R1C05KAJ00001]"));
        assertEquals("[WAUZZZ8K2JA123456 / Current car, WBA5R1C05KAJ00001]", shownRows(garage));
        assertEquals("2018 Audi A4", tab.headerBinding.carName.getText().toString());
        assertTrue(tab.headerBinding.carVin.getText().toString().contains("WAUZZZ8K2JA123456"));
        assertEquals(View.VISIBLE, tab.binding.reportList.getVisibility());
        // The first listed report is the one uploaded above for the Audi.
        assertEquals(uploader.report.getId(), tab.reports.get(0).getId());

        // A long press on the BMW row deletes it.
        garageRow(garage, "WBA5R1C05KAJ00001").itemView.performLongClick();
        // The long press opens the adapter's popup; its delete button raises a confirm dialog,
        // which the next line accepts.
        garage.adapter.popupWindow.getContentView().findViewById(R.id.delete).performClick();
        ((BaseDialog) ShadowDialog.getLatestDialog()).confirmTv.performClick();
        await(() -> garageRow(garage, "WBA5R1C05KAJ00001") == null);
        // The deletion must reach the server, not only the dialog's rows.
        assertFalse(get("api/car-infos").contains("WBA5R1C05KAJ00001"));
    }

    @Test
    public void aVinOfUnder17CharactersCannotGoOn() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProBrandSelectDialog dialog = new ProBrandSelectDialog(activity, activity.getLifecycle());
        dialog.indexPage.onVinClick();
        ProBrandSelectDialog.VinPage page = dialog.vinPage;

        // Sixteen characters keep the Next button disabled; the 17-character VIN on the following
        // lines enables it.
        page.vinEdit.setText("WAUZZZ8K9JA00000");
        assertFalse(page.nextButton.isEnabled());
        page.vinEdit.setText("WAUZZZ8K9JA000001");
        assertTrue(page.nextButton.isEnabled());
    }

    @Test
    public void aSeededVinTypedOnTheVinPageNamesItsBrandOnTheConfirmStep() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProBrandSelectDialog dialog = new ProBrandSelectDialog(activity, activity.getLifecycle());
        dialog.indexPage.onVinClick();
        dialog.vinPage.vinEdit.setText("WAUZZZ8K2JA123456");
        dialog.vinPage.nextButton.performClick();

        // The brand set from the VIN is the sign that the lookup finished.
        await(() -> dialog.brand != null);
        assertEquals(ProBrandSelectDialog.Step.CONFIRM, dialog.step);
        // The seeded VIN leads to brand id "B2", which the confirm page names as Audi.
        assertEquals("B2", dialog.brand.getBrandId());
        assertEquals("Audi", dialog.confirmPage.brandEdit.getText().toString());
    }

    @Test
    public void aTypedVinWithAModelAndYearPickedBecomesTheCurrentCarReadyForCoding() throws Exception {
        logIn();
        ProBrandSelectDialog dialog = openPicker();
        VehicleSelector selector = VehicleSelector.INSTANCE;
        dialog.indexPage.onVinClick();
        dialog.vinPage.vinEdit.setText("WAUZZZ8K2JA123456");
        dialog.vinPage.nextButton.performClick();
        await(() -> dialog.brand != null);

        // The Model row lists the models of the brand the VIN names; the Brand row picks another brand.
        dialog.confirmPage.modelEdit.performClick();
        assertEquals("Audi: [A4]", listedModels(dialog));
        // The back button returns from the model page to the confirm page, where the brand row is
        // opened next.
        dialog.backButton.performClick();
        dialog.confirmPage.brandEdit.performClick();
        // Choosing the first loaded brand replaces the brand the VIN named, so the model page now
        // lists BMW's models.
        dialog.brandPage.listener.onBrandSelected((ProBrand) selector.brands.get(0));
        dialog.confirmPage.modelEdit.performClick();
        assertEquals("BMW: [3 Series, X5]", listedModels(dialog));
        new ClickDispatcher2(3, dialog.modelPage.adapter, dialog.modelPage.adapter.functions.get(0)).onClick(null);
        dialog.confirmPage.yearEdit.performClick();
        await(() -> dialog.step == ProBrandSelectDialog.Step.YEAR);
        ProBrandFun year = dialog.yearPage.adapter.items.get(0);
        new RowActionListener(8, dialog.yearPage.adapter, year).onClick(null);
        // The sure button is enabled once model and year are both set.
        assertTrue(dialog.confirmPage.sureButton.isEnabled());
        dialog.confirmPage.sureButton.performClick();

        // The car is current with its VIN, stored on the server, and has what a coding session needs.
        await(() -> !dialog.isShowing());
        assertEquals("WAUZZZ8K2JA123456", selector.getFrameNumber());
        CarInfo car = selector.carInfoStore.selectedCar;
        assertEquals(year.getYearId(), car.getYearId());
        // Brand code, brand identifier and version id are joined with spaces and checked together
        // against one string.
        assertEquals("14 BMW V1", car.getBrandCode() + " " + car.getBrandIdent() + " " + car.getVersionId());
        assertTrue(get("api/car-infos").contains("WAUZZZ8K2JA123456"));
    }
}
