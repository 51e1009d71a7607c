/*
 * Checks that opening a car whose licence the local backend refuses shows the server's message and
 * starts nothing. It builds a LocalCar over a temp directory that holds a three-byte library and a
 * licence path with no file, then calls CarLauncher.openCar and pumps the main looper until a
 * toast is posted. It then checks the toast text and that no licence file appeared. It also checks
 * that JNIConstant was not switched to the car's model or to A1 diagnosis, and that no activity
 * was started.
 */
package app.coding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.internal.measurement.GlobalSettings;
import com.syvilio.tabscanap.database.LocalCar;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class CodingLicenceTest {

    @Test
    public void aCarWithoutALicenceIsRefusedAndNothingOpens() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        // start(0) takes any free port, and the returned port builds the base URL the app's
        // requests go to.
        GlobalSettings.baseUrl = "http://127.0.0.1:" + backend.start(0) + "/";
        try {
            File dir = Files.createTempDirectory("car").toFile();
            File so = new File(dir, "libDiag.so");
            Files.write(so.toPath(), new byte[]{1, 2, 3});
            LocalCar car = new LocalCar();
            car.setCarCode("TabScanAPBenz");
            car.setDirName("Benz");
            car.setDiagPath(dir.getPath());
            car.setSoPath(so.getPath());
            car.setLicPath(new File(dir, "Benz.lic").getPath());
            JNIConstant.DiagnoseType = 1;
            CarLauncher.openCar(car, true);
            // Idling and sleeping in turns lets work on other threads finish and post back. If no
            // toast comes within ten seconds, getLatestToast stays null and the next line throws.
            for (long end = System.currentTimeMillis() + 10000; ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
            // The server refused: its message is shown, no licence is written, no session or screen starts.
            assertEquals("Licence refused: this stand-in grants no licence", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
            assertFalse(new File(car.getLicPath()).exists());
            assertNotEquals("Benz", JNIConstant.VehicleModel);
            assertFalse(JNIConstant.A1Diag);
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            backend.stop();
        }
    }
}
