/*
 * Runs UpdateDialog under Robolectric in three cases: flashing with no VCI connected, flashing a
 * firmware image already on disk, and the whole path from linking an adapter on the VCI page
 * through downloading its latest firmware to loading it. Each test sets the static
 * JNIConstant.VciStatus first, and the outcome differs with it. Results are read from the dialog's
 * status text, AppState.isUpdating and the firmware directory. Asynchronous steps are driven by
 * idling the main looper inside polling waits.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.ListView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.manager.ReportLinkOpener;
import com.bumptech.glide.manager.TagLogger;
import com.google.android.gms.internal.measurement.GlobalSettings;
import com.syvilio.tabscanap.activity.normal.MainActivity;
import com.syvilio.tabscanap.activity.normal.VciActivity;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.jni.diagnostic.so.Communication;
import com.syvilio.tabscanap.util.BluetoothConnector;
import com.syvilio.tabscanap.util.BluetoothConnectorTest;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import backend.BackendStandIn;
import config.AppState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateDialogTest {

    @Test
    public void flashingWithNoVciConnectedStopsBeforeTheUpdate() {
        // VciStatus 0 means no VCI is connected. isLoading is set true in both flashing tests so
        // show() goes straight to flashing; here it must stop at once, leaving the dialog closed
        // and no update flagged.
        JNIConstant.VciStatus = 0;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateDialog dialog = new UpdateDialog(activity);
        dialog.isLoading = true;

        dialog.show();

        assertFalse(dialog.isShowing());
        assertFalse(AppState.isUpdating);
    }

    @Test
    public void flashingTheDownloadedFirmwareEndsInstalled() throws Exception {
        JNIConstant.VciStatus = 1;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The dialog is expected to find the image in the current product's firmware directory,
        // which has to exist before Files.write, since that call does not create parent folders.
        File dir = new File(ReportLinkOpener.getFirmwareDir(UserUtils.getCurrentProduct().getType()));
        dir.mkdirs();
        // A 64-byte header followed by a 5000-byte body, all zero except the size field.
        byte[] image = new byte[64 + 5000];
        // Worked value: 5000 is 0x1388, so offset 32 gets 0x88 and offset 33 gets 0x13.
        image[32] = (byte) 5000; // the image size, low byte first
        image[33] = (byte) (5000 >> 8);
        Files.write(new File(dir, "Marstool.bin").toPath(), image);
        UpdateDialog dialog = new UpdateDialog(activity);
        dialog.isLoading = true;

        dialog.show();
        // Polls for up to 10 s and stops early once the dialog closes. Each pass runs the main
        // looper's queued tasks so posted updates land, then sleeps 10 ms so work on other threads
        // can progress.
        for (long end = System.currentTimeMillis() + 10000; dialog.isShowing() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }

        assertEquals(activity.getString(R.string.vci_install_complete), dialog.statusText.getText().toString());
        assertFalse(AppState.isUpdating);
        // The whole directory, not only the image, is expected to be removed after a successful
        // install.
        assertFalse(dir.exists());
    }

    @Test
    public void theNormalVersionsUpgradeOfferDownloadsTheFirmwareThenLoadsIt() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        // start(0) lets BackendStandIn pick a free port and returns it; the app's requests go to
        // this base URL.
        GlobalSettings.baseUrl = "http://127.0.0.1:" + backend.start(0) + "/";
        try {
            BluetoothDevice device = BluetoothConnectorTest.bondedAdapter();
            // MainActivity is created, resumed and then paused, so it waits in the background
            // while the VCI page works; its later resume is what shows the upgrade offer.
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().pause();
            // On the VCI page, the search finds the adapter and a tap links it.
            VciActivity vci = Robolectric.buildActivity(VciActivity.class).setup().get();
            vci.findViewById(R.id.vci_search).performClick();
            // This broadcast is the discovery result the search listens for, and it carries the
            // bonded device.
            RuntimeEnvironment.getApplication().sendBroadcast(
                    new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
            ListView devices = vci.findViewById(R.id.vci_devices);
            BluetoothConnectorTest.waitFor(() -> devices.getCount() == 1);
            devices.performItemClick(null, 0, 0);
            // Meanwhile the main screen asked for the linked VCI's latest firmware; back on it, it offers it.
            BluetoothConnectorTest.waitFor(() -> !SPUtils.getInstance().getString(Communication.GetVciProductType(), "").isEmpty());
            main.resume();
            // The upgrade offer is the latest dialog; its upgrade_now button starts the download
            // in an UpdateDialog that is reachable as UpdateDialog.currentDialog.
            ShadowDialog.getLatestDialog().findViewById(R.id.upgrade_now).performClick();
            UpdateDialog download = UpdateDialog.currentDialog;
            BluetoothConnectorTest.waitFor(() -> !download.isShowing());

            // Linked again, the downloaded package is offered, and loaded into the VCI.
            devices.performItemClick(null, 0, 0);
            // Both checks are needed: the latest dialog must be an UpgradeDialog, and it must
            // still be showing before its button is clicked.
            BluetoothConnectorTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.upgrade_now).performClick();
            UpdateDialog load = UpdateDialog.currentDialog;
            // Loading counts as done only when the dialog has closed and VciStatus reads 1, the
            // connected value used in the flashing test.
            BluetoothConnectorTest.waitFor(() -> !load.isShowing() && JNIConstant.VciStatus == 1);
            assertEquals(vci.getString(R.string.vci_install_complete), load.statusText.getText().toString());
            assertEquals("1.06", TagLogger.getVciFirmwareVersion());
        } finally {
            // Cleanup runs even on failure. The adapter link, the stored preferences (which held
            // the product type) and the server would otherwise carry over into later tests.
            BluetoothConnector.disconnect();
            SPUtils.getInstance().clear();
            backend.stop();
        }
    }
}
