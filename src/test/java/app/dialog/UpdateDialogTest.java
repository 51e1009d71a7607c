package app.dialog;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;

import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
}
