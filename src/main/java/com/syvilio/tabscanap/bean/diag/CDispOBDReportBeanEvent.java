package com.syvilio.tabscanap.bean.diag;

import java.util.ArrayList;
import java.util.List;

/**
 * The report at the end of a diagnosis: the trouble codes found.
 */
public class CDispOBDReportBeanEvent extends BaseBeanEvent {
    public List<CDispTroubleBeanEvent.TroubleItem> troubleItemList = new ArrayList<>();
}
