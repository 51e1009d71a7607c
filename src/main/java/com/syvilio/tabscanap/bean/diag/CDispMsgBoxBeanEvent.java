package com.syvilio.tabscanap.bean.diag;

import java.util.ArrayList;
import java.util.List;

/**
 * A message box: a text with optional buttons, an hourglass or a progress bar. Without hasWait it
 * asks no answer and is released as soon as it shows.
 */
public class CDispMsgBoxBeanEvent extends BaseBeanEvent {
    public String strTitle = "";
    public String strContext = "";
    /** Text alignment: 0 start, 1 centre, 2 end. */
    public int nFormat;
    public boolean hasWait;
    public boolean hasOkBtn, hasCancelBtn, hasOkCancelBtn, hasYesBtn, hasNoBtn, hasYesNoBtn;
    public boolean bState;
    public boolean bHaveHourglass;
    public int percent, allPercent;
    public List<MsgBoxSpanPng> msgBoxSpanPngList = new ArrayList<>();
    public List<MsgBoxFreeBtn> msgBoxFreeBtnList = new ArrayList<>();

    public String getStrTitle() {
        return strTitle;
    }

    public String getStrContext() {
        return strContext;
    }

    public int getnFormat() {
        return nFormat;
    }

    public boolean isHasWait() {
        return hasWait;
    }

    public boolean isHasOkBtn() {
        return hasOkBtn;
    }

    public boolean isHasCancelBtn() {
        return hasCancelBtn;
    }

    public boolean isHasOkCancelBtn() {
        return hasOkCancelBtn;
    }

    public boolean isHasYesBtn() {
        return hasYesBtn;
    }

    public boolean isHasNoBtn() {
        return hasNoBtn;
    }

    public boolean isHasYesNoBtn() {
        return hasYesNoBtn;
    }

    public boolean getbState() {
        return bState;
    }

    public boolean isbHaveHourglass() {
        return bHaveHourglass;
    }

    public int getPercent() {
        return percent;
    }

    public int getAllPercent() {
        return allPercent;
    }

    public List<MsgBoxSpanPng> getMsgBoxSpanPngList() {
        return msgBoxSpanPngList;
    }

    public List<MsgBoxFreeBtn> getMsgBoxFreeBtnList() {
        return msgBoxFreeBtnList;
    }

    /** A picture (under JNIConstant.VehiclePath) put in place of the text between two positions. */
    public static class MsgBoxSpanPng {
        public int iStartPos;
        public int iEndPos;
        public String strPngPath;
    }

    public static class MsgBoxFreeBtn {
        public String btn_text;

        public MsgBoxFreeBtn(String btnText) {
            this.btn_text = btnText;
        }
    }
}
