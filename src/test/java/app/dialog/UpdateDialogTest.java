package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;

import com.bumptech.glide.manager.ReportLinkOpener;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;

import config.AppState;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateDialogTest {

    @Test
    public void flashingWithNoVciConnectedStopsBeforeTheUpdate() {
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
        File dir = new File(ReportLinkOpener.getFirmwareDir(UserUtils.getCurrentProduct().getType()));
        dir.mkdirs();
        byte[] image = new byte[64 + 5000];
        image[32] = (byte) 5000; // the image size, low byte first
        image[33] = (byte) (5000 >> 8);
        Files.write(new File(dir, "Marstool.bin").toPath(), image);
        UpdateDialog dialog = new UpdateDialog(activity);
        dialog.isLoading = true;

        dialog.show();
        for (long end = System.currentTimeMillis() + 10000; dialog.isShowing() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }

        assertEquals(activity.getString(R.string.vci_install_complete), dialog.statusText.getText().toString());
        assertFalse(AppState.isUpdating);
        assertFalse(dir.exists());
    }
}
