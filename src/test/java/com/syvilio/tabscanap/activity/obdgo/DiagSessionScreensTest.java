package com.syvilio.tabscanap.activity.obdgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.syvilio.tabscanap.activity.obdgopro.ProDiagSelectActivity;
import com.syvilio.tabscanap.bean.event.CdispType;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.jni.diagnostic.task.DiagnosticUtils;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanobdpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiagSessionScreensTest {

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static TextView boxText() {
        return ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().findViewById(R.id.index_dialog_content);
    }

    @Test
    public void menuOpensTheSelectionWhoseAnswerReturnsToTheEngine() throws Exception {
        JNIConstant.VehicleModel = "Eobd";
        DiagnosticUtils.get().startDiagnostic();
        // As in the app, a page screen opens once the engine shows its first page.
        waitFor(() -> DiagnosticViewModel.getInstance().getCdispLiveData().getValue().type != CdispType.NULL);
        A1DiagMenuActivity menu = Robolectric.buildActivity(A1DiagMenuActivity.class).setup().get();
        waitFor(() -> menu.menuAdapter.getItemCount() > 0);

        // The second item is the selection page.
        menu.menuList.measure(0, 0);
        menu.menuList.layout(0, 0, 480, 2000);
        menu.menuList.getChildAt(1).performClick();
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(ProDiagSelectActivity.class.getName(), next.getComponent().getClassName());

        ProDiagSelectActivity select = Robolectric.buildActivity(ProDiagSelectActivity.class, next).setup().get();
        waitFor(() -> select.selectEvent != null);
        select.contentBinding.confirmButton.performClick();
        // The engine read the answer (the default first value) and says so in a box.
        waitFor(() -> boxText() != null && "Metric".contentEquals(boxText().getText()));

        ShadowDialog.getLatestDialog().findViewById(R.id.custom_ok).performClick();
        waitFor(() -> shadowOf(select).peekNextStartedActivity() != null);
        menu.onBackPressed();
        waitFor(() -> JNIConstant.isDiagnosticExit);
    }
}
