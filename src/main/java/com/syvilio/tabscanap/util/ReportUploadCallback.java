/*
 * Records the outcome of uploading one saved report under its local row key through
 * ReportUploader.saveReport. On success the server's copy, parsed from the response content, is
 * saved as uploaded with the server id; if that content does not parse, nothing is saved. On error
 * the original report is saved flagged for another upload.
 */
package com.syvilio.tabscanap.util;

import callback.RequestCallback;
import com.syvilio.tabscanap.bean.net.ReportBean;
import com.syvilio.tabscanap.bean.net.ReportCallBack;

public final class ReportUploadCallback extends RequestCallback {
    public final long reportId;
    public final ReportBean report;

    public ReportUploadCallback(long reportId, ReportBean report) {
        this.reportId = reportId;
        this.report = report;
    }

    @Override
    public void onSuccess(Object object, String description) {
        ReportCallBack res = (ReportCallBack) object;
        ReportBean resultBean = JsonUtils.fromJson(res.getContent(), ReportBean.class);
        if (resultBean != null) {
            resultBean.setUploading(false);
            resultBean.setNeedUpload(false);
            resultBean.setId(res.getId());
            ReportUploader.saveReport(reportId, resultBean);
        }
    }

    @Override
    public void onError(String errorMessage) {
        report.setUploading(false);
        report.setNeedUpload(true);
        ReportUploader.saveReport(reportId, report);
    }

}
