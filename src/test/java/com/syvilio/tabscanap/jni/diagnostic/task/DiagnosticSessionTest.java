/*
 * Runs one diagnostic session for the "Eobd" model through DiagnosticUtils and answers each page
 * as a screen would. next polls DiagnosticViewModel's live data on the main looper for a new event
 * of the wanted type and returns its bean. answer sets a back flag on the page and calls
 * lockAndSignalAll on it. lastKey holds the key of the last page taken, so the same event is never
 * returned twice. The session ends with a NULL event and isDiagnosticExit set.
 */
package com.syvilio.tabscanap.jni.diagnostic.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispMenuBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispMsgBoxBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispSelectBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.bean.event.CdispType;
import com.syvilio.tabscanap.jni.diagnostic.CDispSelect;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiagnosticSessionTest {
    private final DiagnosticViewModel model = DiagnosticViewModel.getInstance();
    private int lastKey;

    /** Waits on the main thread, as a screen would, for the engine's next page. */
    private BaseBeanEvent next(CdispType type) throws InterruptedException {
        // Makes up to 500 polls 10 ms apart. A page is taken only when its key differs from
        // lastKey and its type matches. For NULL any NULL event ends the wait, with no key check,
        // and returns null. Otherwise the wait fails with an AssertionError.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            CdispEvent event = model.getCdispLiveData().getValue();
            if (event != null && event.key != lastKey && event.type == type) {
                lastKey = event.key;
                return model.getBeanEvent(event);
            }
            if (event != null && type == CdispType.NULL && event.type == type) {
                return null;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + type + " page");
    }

    private static void answer(BaseBeanEvent page, int flag) {
        page.setBackFlag(flag);
        page.lockAndSignalAll();
    }

    @Test
    public void sessionShowsPagesTakesAnswersAndEndsWhenUserLeaves() throws Exception {
        JNIConstant.VehicleModel = "Eobd";
        DiagnosticUtils.get().startDiagnostic();

        // The opening box asks no answer: a shown box releases it.
        CDispMsgBoxBeanEvent opening = (CDispMsgBoxBeanEvent) next(CdispType.MSGBOX);
        // The opening box arrives locked and with no wait, so it is released with lockAndSignalAll
        // and given no flag.
        assertTrue(opening.isLocked && !opening.isHasWait());
        opening.lockAndSignalAll();

        CDispMenuBeanEvent menu = (CDispMenuBeanEvent) next(CdispType.MENU);
        assertEquals("Eobd", menu.title);
        // Keeps the event now shown, to check that a second start leaves it in place.
        CdispEvent shown = model.getCdispLiveData().getValue();
        // A start while the session runs is ignored: the page shown stays.
        DiagnosticUtils.get().startDiagnostic();
        assertSame(shown, model.getCdispLiveData().getValue());
        // Answers the menu with the DF_FreeBtn_ID of its second item, which leads to a select
        // page.
        answer(menu, menu.menuItems.get(1).DF_FreeBtn_ID);

        CDispSelectBeanEvent select = (CDispSelectBeanEvent) next(CdispType.SELECT);
        assertSame(select, CDispSelect.getLastEvent());
        // Selects index 1 in the first select item before confirming; the next box then reads
        // "Imperial".
        select.getSelectItems().get(0).setCurrSelects(new ArrayList<>(Arrays.asList(1)));
        answer(select, 0x03000000);

        CDispMsgBoxBeanEvent result = (CDispMsgBoxBeanEvent) next(CdispType.MSGBOX);
        assertEquals("Imperial", result.getStrContext());
        answer(result, 0x03000000);

        // The next menu is answered with a different flag, after which only a NULL event follows.
        answer(next(CdispType.MENU), 0x030000FF);
        next(CdispType.NULL);
        assertTrue(JNIConstant.isDiagnosticExit);
    }
}
