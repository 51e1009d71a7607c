/*
 * Robolectric test that a car's brand library is downloaded and recorded before a coding session
 * starts. The car is picked by VIN, first while logged out and then after logging in, and then by
 * brand. pick and pickByVin drive the VehicleSelector's brand dialog step by step. openGoods opens
 * the goods page through the home list's click listener. codeWith presses the main button, checks
 * the library file, the BrandVer row and the menu, and then answers the menu. The steps share the
 * selector singleton, the home activity and the diagnostic view model, so they must run in the
 * order written.
 */
package app.coding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.measurement.GlobalSettings;
import com.syvilio.tabscanap.activity.obdgopro.ProGoodsDetailActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProLoginActivity;
import com.syvilio.tabscanap.adapter.obdgopro.ProGoodsClickListener;
import com.syvilio.tabscanap.adapter.obdgopro.ProIndexCodingAdapter;
import com.syvilio.tabscanap.bean.diag.CDispMenuBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.bean.event.CdispType;
import com.syvilio.tabscanap.bean.net.ProBrand;
import com.syvilio.tabscanap.bean.net.ProBrandFun;
import com.syvilio.tabscanap.bean.net.ProGoods;
import com.syvilio.tabscanap.bean.normal.DownloadCallback;
import com.syvilio.tabscanap.database.BrandVer;
import com.syvilio.tabscanap.database.BrandVerDao;
import com.syvilio.tabscanap.dialog.obdgopro.ProBrandSelectDialog;
import com.syvilio.tabscanap.fragment.obdgopro.ProCodingAllFragment;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanap.util.ActivityStack;
import com.syvilio.tabscanap.util.AppDirs;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Stack;
import java.util.function.BooleanSupplier;

import app.callback.ClickDispatcher2;
import app.data2.DownloadManager;
import app.data2.LoginManager;
import app.data2.VehicleSelector;
import app.listener.RowActionListener;
import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LibraryDownloadTest {
    /**
     * The plain activity the goods page is opened from; it also makes up the whole activity stack.
     */
    private AppCompatActivity home;

    /**
     * Up to 1000 rounds of idling the main looper and sleeping 10 ms; after that the condition
     * must hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static CdispEvent shown() {
        return DiagnosticViewModel.getInstance().getCdispLiveData().getValue();
    }

    /** The brand's first model and that model's first year, picked in the vehicle picker. */
    private static void pick(int brand) throws InterruptedException {
        // loadBrands fills selector.brands, and the dialog's pages are driven through their
        // listeners rather than by taps.
        VehicleSelector selector = VehicleSelector.INSTANCE;
        selector.loadBrands();
        await(() -> selector.brands.size() > 0);
        ProBrandSelectDialog dialog = selector.brandSelectDialog;
        // Choosing a brand moves the dialog to its MODEL step, and choosing the first model moves
        // it to YEAR.
        dialog.indexPage.brandListener.onBrandSelected((ProBrand) selector.brands.get(brand));
        await(() -> dialog.step == ProBrandSelectDialog.Step.MODEL);
        new ClickDispatcher2(3, dialog.modelPage.adapter, dialog.modelPage.adapter.functions.get(0)).onClick(null);
        await(() -> dialog.step == ProBrandSelectDialog.Step.YEAR);
        ProBrandFun year = dialog.yearPage.adapter.items.get(0);
        new RowActionListener(8, dialog.yearPage.adapter, year).onClick(null);
        // Done when the selector holds the picked year's id, so later pages see the full choice.
        await(() -> year.getYearId().equals(selector.getYearId()));
    }

    /** A typed VIN, then its brand's first model and that model's first year on the picker's confirm page. */
    private static void pickByVin(String vin) throws InterruptedException {
        VehicleSelector selector = VehicleSelector.INSTANCE;
        selector.loadBrands();
        await(() -> selector.brands.size() > 0);
        ProBrandSelectDialog dialog = selector.brandSelectDialog;
        // Pressing next on the VIN page leads to dialog.brand being filled, which the wait below
        // needs before the confirm page is used.
        dialog.indexPage.onVinClick();
        dialog.vinPage.vinEdit.setText(vin);
        dialog.vinPage.nextButton.performClick();
        await(() -> dialog.brand != null);
        // The confirm page's model and year fields open the same MODEL and YEAR steps that pick
        // uses.
        dialog.confirmPage.modelEdit.performClick();
        await(() -> dialog.step == ProBrandSelectDialog.Step.MODEL);
        new ClickDispatcher2(3, dialog.modelPage.adapter, dialog.modelPage.adapter.functions.get(0)).onClick(null);
        dialog.confirmPage.yearEdit.performClick();
        await(() -> dialog.step == ProBrandSelectDialog.Step.YEAR);
        new RowActionListener(8, dialog.yearPage.adapter, dialog.yearPage.adapter.items.get(0)).onClick(null);
        dialog.confirmPage.sureButton.performClick();
        // Done when the selector's frame number equals the typed VIN.
        await(() -> vin.equals(selector.getFrameNumber()));
    }

    /** The goods page of the current car, opened as a tap in the home tab's list opens it. */
    private ProCodingAllFragment openGoods(String goodsId) throws InterruptedException {
        ProGoods goods = new ProGoods();
        goods.goodsId = goodsId;
        // An adapter built with null arguments and home as its context, so the listener starts the
        // page from home; the intent is then taken from home's shadow to build the page.
        ProIndexCodingAdapter list = new ProIndexCodingAdapter(null, null);
        list.context = home;
        new ProGoodsClickListener(list, goods, 1, 1).onClick(new android.view.View(home));
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(ProGoodsDetailActivity.class, intent).setup().get().allFragment;
    }

    /** The main button fetches the missing library, records its version, reaches the menu; the user then leaves. */
    private static void codeWith(ProCodingAllFragment all, String brandCode) throws InterruptedException {
        await(() -> all.codingState == 1);
        // The previous session's last event stays in the live data, so the wait below needs a new
        // event, not just any MENU.
        CdispEvent before = shown();
        all.binding.actionButton.performClick();
        await(() -> shown() != before && shown().type == CdispType.MENU);
        // The brand's library file now exists and is non-empty, and its BrandVer row holds V1, the
        // version the backend reports.
        assertTrue(new File(AppDirs.getRoot() + "/VehCoding/" + brandCode + "/libDiag.so").length() > 0);
        BrandVer ver = DatabaseHelper.getInstance().getBrandVerDao().queryBuilder()
                .where(BrandVerDao.Properties.BrandName.eq(brandCode)).build().unique();
        assertEquals("V1", ver.getBrandVer());
        CDispMenuBeanEvent menu = (CDispMenuBeanEvent) DiagnosticViewModel.getInstance().getBeanEvent(shown());
        assertEquals(brandCode, menu.title);
        // The answer is set before lockAndSignalAll releases the menu; the session is over once
        // A1Diag is false.
        menu.setBackFlag(0x030000FF);
        menu.lockAndSignalAll();
        await(() -> !JNIConstant.A1Diag);
    }

    @Test
    public void carsPickedByVinLoggedOutThenLoggedInAndByBrandLoggedInGetTheirBrandLibraryBeforeTheSession() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        GlobalSettings.baseUrl = "http://127.0.0.1:" + backend.start(0) + "/";
        System.setProperty("tabscan.filesUrl", GlobalSettings.baseUrl + "files/");
        try {
            JNIConstant.VciStatus = 1;
            // The app's activity stack is replaced with one that holds only home.
            home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            ActivityStack.getInstance().activities = new Stack<>();
            ActivityStack.getInstance().activities.add(home);

            // Logged out, by VIN: Audi A4; the goods page asks for a login, after which the car is coded.
            pickByVin("WAUZZZ8K2JA123456");
            ProCodingAllFragment all = openGoods("G2");
            // Logged out, the page settles on codingState 0, where the button starts
            // ProLoginActivity instead of a session.
            await(() -> all.codingState == 0);
            all.binding.actionButton.performClick();
            assertEquals(ProLoginActivity.class.getName(),
                    shadowOf(all.getActivity()).getNextStartedActivity().getComponent().getClassName());
            // After logging in through LoginManager, reopening the page reaches codingState 1
            // inside codeWith.
            LoginManager.getInstance().login("demo@example.com", "demo1234");
            await(UserUtils::isLoggedIn);
            codeWith(openGoods("G2"), "02");

            // Logged in, by brand: BMW 3 Series, stored on the server, which answers with the brand's library version.
            // While the file server lacks its library, the brand is not recorded as installed.
            System.setProperty("tabscan.filesUrl", GlobalSettings.baseUrl + "missing/");
            pick(0);
            // With the files URL pointing at a missing path, the download ends in ERROR and no
            // BrandVer row for this brand code is written.
            await(() -> DownloadManager.instance.current.getStatus() == DownloadCallback.DownloadStatus.ERROR);
            assertNull(DatabaseHelper.getInstance().getBrandVerDao().queryBuilder()
                    .where(BrandVerDao.Properties.BrandName.eq("14")).build().unique());
            // With the files URL restored, pressing the button fetches the library again, so
            // codeWith can check it.
            System.setProperty("tabscan.filesUrl", GlobalSettings.baseUrl + "files/");
            codeWith(openGoods("G1"), "14");
        } finally {
            backend.stop();
        }
    }
}
