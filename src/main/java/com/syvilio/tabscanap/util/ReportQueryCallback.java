package com.syvilio.tabscanap.util;

import callback.RequestCallback;

/** Keeps the partner's report reply in the A1 report store. */
public class ReportQueryCallback extends RequestCallback<Object> {
    @Override
    public void onResult(Object data, String json) {
        if (data != null) {
            A1ReportStore.getReports().add(data);
        }
        super.onResult(data, json);
    }
}
