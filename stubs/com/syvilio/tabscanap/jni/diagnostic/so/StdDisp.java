/*
 * Stand-in for the per-brand diagnosis library (the native libDiag.so a session loads), which can't
 * be had here. It reads no vehicle: it runs a short session through the engine's Java side (CDisp*)
 * so the app's code runs. The main menu offers one page of each kind the screens handle (message
 * box, selection, input, expert list and input, live data, trouble codes, version information,
 * report, list, backup, message box with free buttons); the session ends when the user leaves the
 * main menu. The meters' function (DiagnoseType 106) offers instead the live data ids of a stand-in
 * car and reads the rows the screen follows.
 */
package com.syvilio.tabscanap.jni.diagnostic.so;

import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispBackupBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispDataStreamBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispInputBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispInputExpertEvent;
import com.syvilio.tabscanap.bean.diag.CDispListBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispListExpertEvent;
import com.syvilio.tabscanap.bean.diag.CDispMenuBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispMsgBoxBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispOBDReportBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispSelectBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispTroubleBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispVersionBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispType;
import com.syvilio.tabscanap.jni.diagnostic.CDispDataStream;
import com.syvilio.tabscanap.jni.diagnostic.CDispGlobal;
import com.syvilio.tabscanap.jni.diagnostic.CDispInput;
import com.syvilio.tabscanap.jni.diagnostic.CDispMenu;
import com.syvilio.tabscanap.jni.diagnostic.CDispSelect;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

public final class StdDisp {
    public static final int DF_ID_OK = 0x03000000;
    public static final int DF_ID_BACK = 0x030000FF;
    public static final int DF_ID_FREEBTN = 0x03000100;

    private static final String[] MENU = {"Message", "Selection", "Input", "Expert list", "Expert input",
            "Live data", "Trouble codes", "Version information", "Report", "List", "Backup", "Choice"};

    private StdDisp() {
    }

    public static String version() {
        return "1.00";
    }

    /** Runs one session on the calling (diagnosis) thread and returns when the user leaves it. */
    public static void entrance() {
        long start = System.currentTimeMillis();
        CDispMsgBoxBeanEvent opening = msgBox("Stand-in engine", "Starting " + JNIConstant.VehicleModel);
        opening.bHaveHourglass = true;
        CDispGlobal.show(CdispType.MSGBOX, opening);
        if (JNIConstant.DiagnoseType == METER_LIVE_DATA) {
            meterData(start);
            CDispGlobal.exitDiagnostic();
            return;
        }

        CDispMenuBeanEvent menu = new CDispMenuBeanEvent();
        menu.title = menu.strCaption = JNIConstant.VehicleModel;
        for (int i = 0; i < MENU.length; i++) {
            menu.menuItems.add(new CDispMenuBeanEvent.MenuItem(MENU[i], DF_ID_FREEBTN + i));
        }
        int choice;
        while (!Thread.currentThread().isInterrupted() && (choice = CDispMenu.show(menu)) != DF_ID_BACK) {
            switch (choice - DF_ID_FREEBTN) {
                case 0: message(); break;
                case 1: select(); break;
                case 2: input(); break;
                case 3: expertList(); break;
                case 4: expertInput(); break;
                case 5: dataStream(start); break;
                case 6: untilBack(CdispType.TROUBLE, trouble()); break;
                case 7: untilBack(CdispType.VERSION, versionInfo()); break;
                case 8: report(); break;
                case 9: list(); break;
                case 10: backup(); break;
                case 11: choice(); break;
                default: break;
            }
        }
        CDispGlobal.exitDiagnostic();
    }

    /** The meters' function: the car's own ids as live data, without the menu. */
    private static final int METER_LIVE_DATA = 106;
    /** The stand-in car's ids: load, coolant, intake pressure, engine speed, speed, intake temperature. */
    private static final int[] CAR_PIDS = {0x04, 0x05, 0x0B, 0x0C, 0x0D, 0x0F};
    private static final String[][] CAR_ROWS = {{"Engine load", "%"}, {"Coolant temperature", "°C"},
            {"Intake manifold pressure", "kPa"}, {"Engine speed", "rpm"}, {"Vehicle speed", "km/h"},
            {"Intake air temperature", "°C"}};

    /** Offers the car's ids; once the screen picks rows to follow, reads those until it leaves. */
    private static void meterData(long start) {
        CDispDataStreamBeanEvent page = new CDispDataStreamBeanEvent();
        page.strCaption = "Live data";
        for (int i = 0; i < CAR_PIDS.length; i++) {
            CDispDataStreamBeanEvent.RowItem row = new CDispDataStreamBeanEvent.RowItem(i, CAR_ROWS[i][0], CAR_ROWS[i][1]);
            row.systemId = CAR_PIDS[i];
            page.rowItems.add(row);
        }
        int answer = CDispDataStream.show(page);
        while (answer != DF_ID_BACK && !Thread.currentThread().isInterrupted()) {
            readPids(page, start);
            CDispDataStream.refresh(page);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return;
            }
            answer = page.getBackFlag();
        }
    }

    /** A car pulling away gently from idle: each followed row gets its id's value at the session time. */
    private static void readPids(CDispDataStreamBeanEvent page, long start) {
        double t = (System.currentTimeMillis() - start) / 1000.0;
        double speed = Math.min(2 * t, 100);
        for (int index : page.getRefreshRowNumber()) {
            CDispDataStreamBeanEvent.RowItem row = page.rowItems.get(index);
            double value;
            switch ((int) row.systemId) {
                case 0x04: value = 20 + speed / 2; break;
                case 0x05: value = Math.min(90, 40 + t); break;
                case 0x0B: value = 30 + speed / 2; break;
                case 0x0C: value = 800 + 25 * speed; break;
                case 0x0D: value = speed; break;
                default: value = 25; break;
            }
            row.strValue = String.valueOf(Math.round(value));
        }
    }

    private static CDispMsgBoxBeanEvent msgBox(String title, String text) {
        CDispMsgBoxBeanEvent box = new CDispMsgBoxBeanEvent();
        box.strTitle = box.strCaption = title;
        box.strContext = text;
        return box;
    }

    private static int okBox(String title, String text) {
        CDispMsgBoxBeanEvent box = msgBox(title, text);
        box.hasWait = true;
        box.hasOkBtn = true;
        return CDispGlobal.show(CdispType.MSGBOX, box);
    }

    private static void message() {
        CDispMsgBoxBeanEvent box = msgBox("Message", "Continue?");
        box.hasWait = true;
        box.hasYesNoBtn = true;
        int answer = CDispGlobal.show(CdispType.MSGBOX, box);
        okBox("Message", answer == DF_ID_OK ? "Yes" : "No");
    }

    private static void untilBack(CdispType type, BaseBeanEvent page) {
        while (!Thread.currentThread().isInterrupted() && CDispGlobal.show(type, page) != DF_ID_BACK) {
            // Any other answer (a freeze-frame button) has nothing to show here: the page stays.
        }
    }

    private static void select() {
        CDispSelectBeanEvent page = new CDispSelectBeanEvent();
        page.strCaption = "Selection";
        CDispSelectBeanEvent.SelectItem item =
                new CDispSelectBeanEvent.SelectItem("Units", Arrays.asList("Metric", "Imperial"));
        item.setDefSelects(new ArrayList<>(Arrays.asList(0)));
        item.setCurrSelects(new ArrayList<>(Arrays.asList(0)));
        page.selectItems.add(item);
        if (CDispSelect.show(page) != DF_ID_BACK) {
            StringBuilder picked = new StringBuilder();
            for (Integer i : item.getCurrSelects()) {
                picked.append(item.values.get(i)).append(' ');
            }
            okBox(page.strCaption, picked.toString().trim());
        }
    }

    private static void input() {
        CDispInputBeanEvent page = new CDispInputBeanEvent();
        page.strCaption = "Input";
        page.nDispType = 1;
        CDispInputBeanEvent.InputItem vin = new CDispInputBeanEvent.InputItem("VIN");
        // A mask that is no run of F asks no hex range; none of the bounds is a number either.
        vin.strMask = "VIN";
        vin.setText(JNIConstant.VIN_CODE);
        page.inputItemList.add(vin);
        if (CDispInput.show(page) != DF_ID_BACK) {
            okBox(page.strCaption, vin.getText());
        }
    }

    private static void expertList() {
        CDispListExpertEvent page = new CDispListExpertEvent();
        page.strCaption = "Expert list";
        for (int i = 0; i < 3; i++) {
            page.expertItems.add(new CDispListExpertEvent.ListExpertItem("Switch " + (i + 1), "Off", DF_ID_FREEBTN + i));
        }
        page.copyList.addAll(page.expertItems);
        int answer;
        while (!Thread.currentThread().isInterrupted()
                && (answer = CDispGlobal.show(CdispType.LIST_EXPERT, page)) != DF_ID_BACK) {
            for (CDispListExpertEvent.ListExpertItem item : page.expertItems) {
                if (item.getItemBackFlag() == answer) {
                    item.setStrValue("On".equals(item.strValue) ? "Off" : "On");
                    item.setItemRefresh(true);
                    page.setItemRefresh(true);
                }
            }
        }
    }

    private static void expertInput() {
        CDispInputExpertEvent page = new CDispInputExpertEvent();
        page.strCaption = "Expert input";
        CDispInputExpertEvent.InputExpertItem item = new CDispInputExpertEvent.InputExpertItem("Value", "", "", "");
        page.expertItems.add(item);
        page.expertBtns.add(new CDispListBeanEvent.ButtonItem("OK", DF_ID_OK));
        while (!Thread.currentThread().isInterrupted()
                && CDispGlobal.show(CdispType.INPUT_EXPERT, page) != DF_ID_BACK) {
            okBox(page.strCaption, String.join(" ", item.inputs).trim());
        }
    }

    private static void readRows(CDispDataStreamBeanEvent page, long start) {
        page.rowItems.get(0).strValue = String.valueOf((System.currentTimeMillis() - start) / 1000);
        page.rowItems.get(1).strValue = String.valueOf(JNIConstant.voltage);
        page.rowItems.get(2).strValue = JNIConstant.VciStatus == 1 ? "Connected" : "Not connected";
    }

    /** Shows the rows; once the user picks rows to follow, refreshes them until the user leaves. */
    private static void dataStream(long start) {
        CDispDataStreamBeanEvent page = new CDispDataStreamBeanEvent();
        page.strCaption = "Live data";
        page.rowItems.add(new CDispDataStreamBeanEvent.RowItem(0, "Session time", "s"));
        page.rowItems.add(new CDispDataStreamBeanEvent.RowItem(1, "VCI voltage", "V"));
        page.rowItems.add(new CDispDataStreamBeanEvent.RowItem(2, "VCI", ""));
        readRows(page, start);
        int answer = CDispDataStream.show(page);
        while (answer != DF_ID_BACK && !Thread.currentThread().isInterrupted()) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return;
            }
            readRows(page, start);
            CDispDataStream.refresh(page);
            answer = page.getBackFlag();
        }
    }

    private static CDispTroubleBeanEvent trouble() {
        CDispTroubleBeanEvent page = new CDispTroubleBeanEvent();
        page.strCaption = "Trouble codes";
        CDispTroubleBeanEvent.TroubleItem item =
                new CDispTroubleBeanEvent.TroubleItem("-", "Stand-in engine: no vehicle was read", "-");
        item.help_text = "The per-brand diagnosis library is not available here.";
        page.troubleItemList.add(item);
        return page;
    }

    private static CDispVersionBeanEvent versionInfo() {
        CDispVersionBeanEvent page = new CDispVersionBeanEvent();
        page.strCaption = "Version information";
        page.titleSet.add("Engine");
        page.titleSet.add("VCI");
        page.itemList.add(new CDispVersionBeanEvent.VersionItem("Engine", "Version", version()));
        page.itemList.add(new CDispVersionBeanEvent.VersionItem("Engine", "Vehicle", JNIConstant.VehicleModel));
        page.itemList.add(new CDispVersionBeanEvent.VersionItem("VCI", "Status",
                JNIConstant.VciStatus == 1 ? "Connected" : "Not connected"));
        return page;
    }

    private static void report() {
        CDispOBDReportBeanEvent page = new CDispOBDReportBeanEvent();
        page.strCaption = "Report";
        page.troubleItemList.addAll(trouble().troubleItemList);
        untilBack(CdispType.REPORT, page);
    }

    /** The session's facts as rows; its button closes the list. */
    private static void list() {
        CDispListBeanEvent page = new CDispListBeanEvent();
        page.strCaption = "List";
        String[][] rows = {{"Engine", version()}, {"Vehicle", JNIConstant.VehicleModel}, {"VIN", JNIConstant.VIN_CODE}};
        for (String[] row : rows) {
            CDispListBeanEvent.Item item = new CDispListBeanEvent.Item();
            item.texts.addAll(Arrays.asList(row));
            page.items.add(item);
        }
        page.buttons.add(new CDispListBeanEvent.ButtonItem("OK", DF_ID_OK));
        if (CDispGlobal.show(CdispType.LIST, page) != DF_ID_BACK) {
            okBox(page.strCaption, "OK");
        }
    }

    /** Writes the vehicle's data to a backup file and offers it to be stored. */
    private static void backup() {
        CDispBackupBeanEvent page = new CDispBackupBeanEvent();
        page.strCaption = "Backup";
        try {
            File file = File.createTempFile("backup", ".txt");
            Files.write(file.toPath(), ("Vehicle: " + JNIConstant.VehicleModel + "\nVIN: " + JNIConstant.VIN_CODE + "\n")
                    .getBytes(StandardCharsets.UTF_8));
            page.backUrl = file.getPath();
            page.size = file.length();
        } catch (IOException e) {
            okBox(page.strCaption, e.getMessage());
            return;
        }
        if (CDispGlobal.show(CdispType.BACKUP, page) != DF_ID_BACK) {
            okBox(page.strCaption, "Stored");
        }
    }

    /** A message box whose free buttons are the choices; the box after it names the one picked. */
    private static void choice() {
        String[] modes = {"Comfort", "Sport", "Eco"};
        CDispMsgBoxBeanEvent box = msgBox("Choice", "Driving mode");
        box.hasWait = true;
        for (String mode : modes) {
            box.msgBoxFreeBtnList.add(new CDispMsgBoxBeanEvent.MsgBoxFreeBtn(mode));
        }
        int picked = CDispGlobal.show(CdispType.MSGBOX, box) - DF_ID_FREEBTN;
        okBox(box.strTitle, picked >= 0 && picked < modes.length ? modes[picked] : "None");
    }
}
