/*
 * Robolectric tests of the goods detail page against a local backend started on a free port. The
 * first test puts a current brand library on disk and in the BrandVer table, waits for the goods
 * detail and presses the main button. It follows the display events to the main menu, then answers
 * that menu and waits for the session to exit. The second test waits for the video section, checks
 * the served file, lets the player start on the fake surface and opens full screen.
 */
package app.coding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.gms.internal.measurement.GlobalSettings;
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
import com.xiaomi.push.BackendApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GoodsSessionTest {

    /**
     * Polls up to 1000 times, idling the main looper and sleeping 10 ms each round, so about ten
     * seconds plus idle time; the final assertTrue fails the test if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The goods page of this goods for this car. */
    private static ProGoodsDetailActivity openGoodsPage(CarInfo car, String goodsId) {
        // Only the goods id is set; the rest of the goods comes from the backend after the page
        // opens.
        ProGoods goods = new ProGoods();
        goods.goodsId = goodsId;
        ProGoodsIntent extra = new ProGoodsIntent();
        extra.goods = goods;
        extra.carInfo = car;
        return Robolectric.buildActivity(ProGoodsDetailActivity.class,
                new Intent().putExtra("ProGoodsIntent", extra)).setup().get();
    }

    /**
     * The last display event the diagnostic view model published; later waits compare its type.
     */
    private static CdispEvent shown() {
        return DiagnosticViewModel.getInstance().getCdispLiveData().getValue();
    }

    @Test
    public void theGoodsButtonStartsACodingSessionWhoseMenuAnswerEndsIt() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        GlobalSettings.baseUrl = "http://127.0.0.1:" + backend.start(0) + "/";
        try {
            // The token and logged-in flag are set directly, so no login screen comes between the
            // page and the session.
            UserUtils.setToken("t");
            UserUtils.setLoggedIn(true);
            JNIConstant.VciStatus = 1;
            // The brand library is installed and current, so the session starts without a download.
            File so = new File(AppDirs.getRoot() + "/VehCoding/Benz/libDiag.so");
            so.getParentFile().mkdirs();
            Files.write(so.toPath(), new byte[]{1});
            BrandVer ver = new BrandVer();
            ver.setAppName("OBDGOPRO");
            ver.setBrandName("Benz");
            // The stored version, 2.0, matches car.versionId set below.
            ver.setBrandVer("2.0");
            DatabaseHelper.getInstance().getBrandVerDao().insertOrReplace(ver);

            CarInfo car = new CarInfo();
            car.brand = "Benz";
            car.brandCode = "Benz";
            car.brandIdent = "1";
            car.versionId = "2.0";
            // allFragment is read right after setup; the fields awaited next are filled in later,
            // as the backend answers.
            ProCodingAllFragment all = openGoodsPage(car, "G1").allFragment;
            // The click below relies on codingState 1, which is awaited together with the goods
            // detail being stored in BackendApi.
            await(() -> BackendApi.goodsDetail != null && all.codingState == 1);
            // Not bought: the page does not say "Purchased".
            assertEquals(android.view.View.GONE, all.binding.purchasedLayout.getVisibility());

            all.binding.actionButton.performClick();
            // The screen shows the engine's opening box, which releases it; then comes the main menu.
            await(() -> shown().type == CdispType.MENU);
            // getBeanEvent turns the shown event into its bean; the cast holds because the type
            // was just checked to be MENU.
            CDispMenuBeanEvent menu = (CDispMenuBeanEvent) DiagnosticViewModel.getInstance().getBeanEvent(shown());
            // The engine runs the car's brand library for this goods, as a coding operation.
            assertEquals("Benz", menu.title);
            assertEquals("G1", JNIConstant.GoodsId);
            assertTrue(JNIConstant.isCodingOp);
            // The back flag is set before lockAndSignalAll releases the menu, so the engine reads
            // this answer when it resumes; the session then ends and sets isDiagnosticExit.
            menu.setBackFlag(0x030000FF);
            menu.lockAndSignalAll();
            await(() -> JNIConstant.isDiagnosticExit);
        } finally {
            backend.stop();
        }
    }

    @Test
    public void theGoodsPagePlaysTheGoodsVideoTheBackendServes() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        GlobalSettings.baseUrl = "http://127.0.0.1:" + backend.start(0) + "/";
        try {
            // This car carries only ids, with no brand code or library, since only the video part
            // of the page is checked.
            CarInfo car = new CarInfo();
            car.brandId = "B1";
            car.carModeId = "M2";
            car.yearId = "Y3";
            ProGoodsDetailActivity screen = openGoodsPage(car, "G7");
            ProCodingAllFragment all = screen.allFragment;
            await(() -> BackendApi.goodsLanguage != null && all.binding.videoLayout.getVisibility() == android.view.View.VISIBLE);
            String url = BackendApi.goodsLanguage.getGoodsVideo().getVideoUrl();
            // Bytes 4 to 7 of the served file must read ftyp, the box type that opens an MP4 file,
            // so the URL returns a real clip.
            try (java.io.InputStream video = new java.net.URL(url).openStream()) {
                assertEquals("ftyp", new String(video.readNBytes(8), 4, 4, java.nio.charset.StandardCharsets.US_ASCII));
            }
            // Robolectric's MediaPlayer decodes nothing: it is told the clip's length; the window gives the surface.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
            // The player's first child is its SurfaceView; calling each registered surfaceCreated
            // with its holder lets the player attach and start.
            SurfaceView surface = (SurfaceView) all.binding.videoPlayer.getChildAt(0);
            for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks())
                c.surfaceCreated(surface.getHolder());
            // The MediaInfo above gives a 1000 ms clip with no preparation delay, so playback can
            // begin as soon as the player prepares.
            await(() -> all.binding.videoPlayer.mediaPlayer != null && all.binding.videoPlayer.mediaPlayer.isPlaying());
            // The bar's full-screen button opens the video on its own page, at the video's size.
            all.binding.playController.findViewById(com.syvilio.tabscanobdpro.R.id.controller_full).performClick();
            // The intent is read from the page's shadow; getFloatExtra's default of 0 makes a
            // missing width fail the check.
            Intent full = shadowOf(screen).getNextStartedActivity();
            assertEquals(url, full.getStringExtra("LINK_VIDEO"));
            assertEquals(16f, full.getFloatExtra("LINK_VIDEO_W", 0), 0);
        } finally {
            backend.stop();
        }
    }
}
