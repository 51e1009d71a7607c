package com.syvilio.tabscanap.bean.diag;

import java.util.ArrayList;
import java.util.List;

/**
 * A trouble code page. Clicking an item's freeze-frame button answers with its freeBtnId.
 */
public class CDispTroubleBeanEvent extends BaseBeanEvent {
    public List<TroubleItem> troubleItemList = new ArrayList<>();

    public List<TroubleItem> getTroubleItemList() {
        return troubleItemList;
    }

    public static class TroubleItem {
        public String code_text;
        public String desc_text;
        public String states_text;
        public String help_text;
        public boolean helpSwitch;
        /** 1 for a current fault, otherwise a stored one. */
        public int iItemType;
        /** True when the code has freeze-frame data. */
        public boolean isDjzTrue;
        public int freeBtnId;

        public TroubleItem(String code, String desc, String state) {
            this.code_text = code;
            this.desc_text = desc;
            this.states_text = state;
        }
    }
}
