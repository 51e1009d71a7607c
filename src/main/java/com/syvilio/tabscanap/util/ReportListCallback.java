/*
 * Turns a page of server report records into ReportBean objects and sends a ReportListEventBean
 * for the requested page through qc.b_2.b().e. Each record's content JSON is parsed, given the
 * record id, and given a diagnostic time from its creation date when its own is missing. Records
 * whose content does not parse are dropped. onComplete sends an empty successful list for the same
 * page, and onError sends a failure event.
 */
package com.syvilio.tabscanap.util;

import android.text.TextUtils;

import callback.RequestCallback;
import com.syvilio.tabscanap.bean.event.ReportListEventBean;
import com.syvilio.tabscanap.bean.net.ReportBean;
import com.syvilio.tabscanap.bean.net.ReportCallBack;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ReportListCallback extends RequestCallback {
    public final int requestPage;

    public ReportListCallback(int requestPage) {
        this.requestPage = requestPage;
    }

    @Override
    public void onSuccess(Object object, String description) {
        ReportCallBack res = (ReportCallBack) object;
    }

    @Override
    public void onListSuccess(String description, List list) {
        ArrayList<ReportBean> dataList = new ArrayList<>();
        List<ReportCallBack> oldList = list;
        for (ReportCallBack report : oldList) {
            ReportBean bean = JsonUtils.fromJson(report.getContent(), ReportBean.class);
            if (bean == null) {
                continue;
            }
            bean.setId(report.getId());
            // Fall back to the creation date (in seconds) when the diagnostic time is missing
            if (TextUtils.isEmpty(ResUtils.formatTimestamp(bean.getDiagnostic_time()))) {
                // getTime is in milliseconds, so dropping the last three digits gives seconds,
                // e.g. 1234567 becomes "1234"; a string of three or fewer digits leaves "0".
                String lTime = "0";
                Date date = ResUtils.parseDate(report.getCreatedDate());
                String s = String.valueOf(date.getTime());
                if (s.length() > 3) {
                    lTime = s.substring(0, s.length() - 3);
                }
                bean.setDiagnostic_time(lTime);
            }
            dataList.add(bean);
        }
        // Sent even when every record was dropped, giving an empty successful list for this page.
        qc.b_2.b().e(new ReportListEventBean(true, null, dataList, requestPage));
    }

    @Override
    public void onComplete() {
        qc.b_2.b().e(new ReportListEventBean(true, null, new ArrayList<ReportBean>(), requestPage));
    }

    @Override
    public void onError(String errorMessage) {
        super.onError(errorMessage);
        qc.b_2.b().e(new ReportListEventBean(false, ""));
    }
}
