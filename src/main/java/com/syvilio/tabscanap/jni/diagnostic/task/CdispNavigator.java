package com.syvilio.tabscanap.jni.diagnostic.task;

import android.app.Dialog;
import android.content.Intent;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.activity.obdgo.A1DataStreamActivity;
import com.syvilio.tabscanap.activity.obdgo.A1DataStreamChartActivity;
import com.syvilio.tabscanap.activity.obdgo.A1DiagListActivity;
import com.syvilio.tabscanap.activity.obdgo.A1DiagMenuActivity;
import com.syvilio.tabscanap.activity.obdgo.A1DiagTroubleDetailActivity;
import com.syvilio.tabscanap.activity.obdgo.A1DiagVersionActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProAddBackupActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProDiagInputActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProDiagSelectActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProDispDiagReportActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProExpertInputActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProExpertListActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProFuelConsumptionActivity;
import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispMsgBoxBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.bean.event.CdispType;
import com.syvilio.tabscanap.dialog.obdgopro.ProCodingSelectDialog;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;

import java.util.EnumMap;
import java.util.Map;

import app.dialog.MessageBoxDialog;

/**
 * Opens the screen for each page the engine shows: a message box over the screen on top, every
 * other kind in its own screen. A page screen that the engine leaves closes; when the session ends
 * the page screens close and the screen that started it is on top again.
 */
public final class CdispNavigator {
    private static final Map<CdispType, Class<?>> SCREENS = new EnumMap<>(CdispType.class);
    private static Dialog messageBox;

    static {
        SCREENS.put(CdispType.MENU, A1DiagMenuActivity.class);
        SCREENS.put(CdispType.SELECT, ProDiagSelectActivity.class);
        SCREENS.put(CdispType.TROUBLE, A1DiagTroubleDetailActivity.class);
        SCREENS.put(CdispType.INPUT, ProDiagInputActivity.class);
        SCREENS.put(CdispType.STREAM, A1DataStreamActivity.class);
        SCREENS.put(CdispType.VERSION, A1DiagVersionActivity.class);
        SCREENS.put(CdispType.LIST, A1DiagListActivity.class);
        SCREENS.put(CdispType.LIST_EXPERT, ProExpertListActivity.class);
        SCREENS.put(CdispType.INPUT_EXPERT, ProExpertInputActivity.class);
        SCREENS.put(CdispType.REPORT, ProDispDiagReportActivity.class);
        SCREENS.put(CdispType.BACKUP, ProAddBackupActivity.class);
    }

    private CdispNavigator() {
    }

    /** Called for the screen on top with each page the engine announces. */
    public static void showPage(BaseWithLayoutActivity activity, CdispEvent event) {
        if (event == null || activity.isFinishing()) {
            return;
        }
        // Any new page replaces the message box shown before it.
        if (messageBox != null) {
            messageBox.dismiss();
            messageBox = null;
        }
        boolean pageScreen = SCREENS.containsValue(activity.getClass());
        if (event.type == CdispType.NULL) {
            if (pageScreen) {
                activity.finish();
            }
            return;
        }
        if (event.type == CdispType.MSGBOX) {
            BaseBeanEvent page = DiagnosticViewModel.getInstance().getBeanEvent(event);
            if (page instanceof CDispMsgBoxBeanEvent) {
                CDispMsgBoxBeanEvent box = (CDispMsgBoxBeanEvent) page;
                // Both dialogs show themselves as they are built.
                messageBox = box.getMsgBoxFreeBtnList().isEmpty()
                        ? new MessageBoxDialog(activity, box)
                        : new ProCodingSelectDialog(activity, box);
            }
            return;
        }
        // The chart of the followed live data rows shows the readings itself, as does the fuel screen.
        if (event.type == CdispType.STREAM && (activity instanceof A1DataStreamChartActivity
                || activity instanceof ProFuelConsumptionActivity)) {
            return;
        }
        Class<?> screen = SCREENS.get(event.type);
        if (screen == null || screen == activity.getClass()) {
            return;
        }
        Intent intent = new Intent(activity, screen);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        // The menu stays below the pages it opens; any other page screen the engine left closes.
        if (pageScreen && activity.getClass() != A1DiagMenuActivity.class) {
            activity.finish();
        }
    }
}
