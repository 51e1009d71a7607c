/*
 * On completion, stores the report in the local database once per diagnostic time and serial
 * number, then writes it as JSON to filePath and broadcasts when the write succeeds. When no
 * matching row exists, it prunes rows beyond the first ten for this serial, except those still
 * needing upload. It then inserts a new row marked not uploaded and starts ReportUploader.upload
 * with the new key if the network is connected. The file write and broadcast happen whether or not
 * a row was inserted.
 */
package com.syvilio.tabscanap.util;

import android.content.Intent;

import com.alibaba.fastjson2.JSON;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvilio.tabscanap.bean.net.ReportBean;
import com.syvilio.tabscanap.database.ReportData;
import com.syvilio.tabscanap.database.ReportDataDao;

import java.util.List;

public final class ReportSaveObserver extends ResultObserver {
    public final ReportBean report;
    public final String filePath;

    public ReportSaveObserver(ReportBean report, String filePath) {
        this.report = report;
        this.filePath = filePath;
    }

    @Override
    public void onComplete() {
        ReportDataDao reportDataDao = DatabaseHelper.getInstance().getReportDataDao();
        vc.g_2 queryBuilderList = reportDataDao.queryBuilder();
        queryBuilderList.f(ReportDataDao.Properties.CreateTime.a(report.getDiagnostic_time()), ReportDataDao.Properties.SnCode.a(UserUtils.getSnCode()));
        List<ReportData> list = queryBuilderList.d();
        // A row with the same time and serial counts as the report already being stored, so the
        // insert and upload are skipped.
        if (list == null || list.size() <= 0) {
            queryBuilderList = reportDataDao.queryBuilder();
            queryBuilderList.f(ReportDataDao.Properties.SnCode.a(UserUtils.getSnCode()));
            // Once the rows are ordered on CreateTime, those at position 10 onward are the ones
            // that may be deleted.
            queryBuilderList.e(ReportDataDao.Properties.CreateTime);
            List<ReportData> listdata = queryBuilderList.d();
            if (listdata != null && listdata.size() > 10) {
                for (int i = 10; i < listdata.size(); i++) {
                    ReportData reportData = listdata.get(i);
                    ReportBean bean = JsonUtils.fromJson(reportData.getReportBean(), ReportBean.class);
                    // Rows whose JSON does not parse, or that still need upload, are kept, so more
                    // than ten can remain.
                    if (bean != null && !bean.isNeedUpload()) {
                        reportDataDao.delete(reportData);
                    }
                }
            }
            ReportData data = new ReportData();
            data.setCreateTime(report.getDiagnostic_time());
            data.setReportBean(JSON.toJSONString(report));
            data.setIsUploaded(false);
            data.setIsUploading(false);
            data.setSnCode(UserUtils.getSnCode());
            // The generated row key is passed to the upload so its callback can update this same
            // row.
            long key = reportDataDao.insert(data);
            if (NetworkUtils.isConnected()) {
                ReportUploader.upload(key, report);
            }
        }
        String jsonReport = JSON.toJSONString(report);
        // The false flag overwrites the file instead of appending; the broadcast goes out only
        // when the write succeeds.
        if (FileIOUtils.writeFileFromString(filePath, jsonReport, false)) {
            Utils.getContext().sendBroadcast(new Intent("syvilio.action.COMPLETE_REPORT"));
        }
    }
}
