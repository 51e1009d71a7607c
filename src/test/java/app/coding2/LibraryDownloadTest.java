package app.coding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.internal.measurement.w5_2;
import com.syvilio.tabscanap.activity.obdgopro.ProGoodsDetailActivity;
import com.syvilio.tabscanap.bean.diag.CDispMenuBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.bean.event.CdispType;
import com.syvilio.tabscanap.bean.intent.ProGoodsIntent;
import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanap.bean.net.ProGoods;
import com.syvilio.tabscanap.database.BrandVer;
import com.syvilio.tabscanap.fragment.obdgopro.ProCodingAllFragment;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanap.util.AppDirs;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.UserUtils;
import com.xiaomi.push.e1_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LibraryDownloadTest {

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

    @Test
    public void aMissingBrandLibraryIsDownloadedBeforeTheSessionStarts() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        w5_2.k = "http://127.0.0.1:" + backend.start(0) + "/";
        System.setProperty("tabscan.filesUrl", w5_2.k + "files/");
        try {
            UserUtils.setToken("t");
            UserUtils.setLoggedIn(true);
            JNIConstant.VciStatus = 1;
            CarInfo car = new CarInfo();
            car.brand = "BMW";
            car.brandCode = "BMW";
            car.brandIdent = "BMW";
            car.versionId = "V1";
            ProGoods goods = new ProGoods();
            goods.goodsId = "G1";
            ProGoodsIntent extra = new ProGoodsIntent();
            extra.goods = goods;
            extra.carInfo = car;
            ProGoodsDetailActivity screen = Robolectric.buildActivity(ProGoodsDetailActivity.class,
                    new Intent().putExtra("ProGoodsIntent", extra)).setup().get();
            ProCodingAllFragment all = screen.allFragment;
            await(() -> e1_2.y != null && all.codingState == 1);

            // No library is installed: the button fetches it first, records its version, then starts the engine.
            all.binding.actionButton.performClick();
            await(() -> shown() != null && shown().type == CdispType.MENU);
            assertTrue(new File(AppDirs.getRoot() + "/VehCoding/BMW/libDiag.so").length() > 0);
            BrandVer ver = DatabaseHelper.getInstance().getBrandVerDao().queryBuilder().build().unique();
            assertEquals("BMW", ver.getBrandName());
            assertEquals("V1", ver.getBrandVer());
            assertEquals("BMW", ((CDispMenuBeanEvent) DiagnosticViewModel.getInstance().getBeanEvent(shown())).title);
        } finally {
            backend.stop();
        }
    }
}
