package com.syvilio.tabscanap.util;

import com.alibaba.fastjson2.JSONObject;
import com.syvilio.tabscanap.bean.net.ReportCallBack;
import com.syvilio.tabscanap.database.ReportData;
import com.syvilio.tabscanap.database.ReportDataDao;
import com.xiaomi.push.BackendApi;

import org.greenrobot.greendao.query.QueryBuilder;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import callback.RequestCallback;

/**
 * Sends the diagnostic reports kept on the device (ReportList rows) to the server.
 */
public final class ReportUploader {
    public static boolean reportUploaded;

    /** The VCI's reports last fetched from the server by requestReports. */
    private static final List<ReportCallBack> REPORTS = new ArrayList<>();

    public static List<ReportCallBack> getReports() {
        return REPORTS;
    }

    /** Fetches the newest reports of the current VCI into getReports; callers read them on their next pass. */
    public static void requestReports() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("snCode", UserUtils.getSnCode());
        params.put("sort", "createdDate,desc");
        BackendApi.get("api/diag-reports", params, ReportCallBack.class, new RequestCallback<ReportCallBack>() {
            @Override
            public void onListSuccess(String msg, List<ReportCallBack> list) {
                REPORTS.clear();
                REPORTS.addAll(list);
            }
        }).execute();
    }

    /** Sends every report of the current VCI that the server has not got and that is not on its way. */
    public static void uploadReports() {
        QueryBuilder<ReportData> qb = DatabaseHelper.getDaoSession().getReportDataDao().queryBuilder();
        qb.where(ReportDataDao.Properties.SnCode.eq(UserUtils.getSnCode()),
                ReportDataDao.Properties.IsUploaded.eq(false), ReportDataDao.Properties.IsUploading.eq(false));
        for (ReportData data : qb.list()) {
            upload(data);
        }
    }

    private static void upload(final ReportData data) {
        JSONObject report = JsonUtils.fromJson(data.getReportBean(), JSONObject.class);
        if (report == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("snCode", UserUtils.getSnCode());
        params.put("swSnCode", "TabScanAPEobd");
        params.put("vehicleVin", report.getString("vehicle_vin"));
        params.put("content", data.getReportBean());
        // diagnostic_time is in seconds.
        params.put("createdDate", Instant.ofEpochSecond(report.getLongValue("diagnostic_time")).toString());
        final ReportDataDao dao = DatabaseHelper.getDaoSession().getReportDataDao();
        data.setIsUploading(true);
        dao.update(data);
        BackendApi.postJson("api/diag-reports", params, String.class, new RequestCallback<String>() {
            @Override
            public void onResult(String reply, String json) {
                data.setIsUploading(false);
                data.setIsUploaded(true);
                dao.update(data);
                reportUploaded = true;
            }

            @Override
            public void onFailure(String msg) {
                data.setIsUploading(false);
                dao.update(data);
            }
        }).execute();
    }

    /** The report stored last on the device (kind and vin as the caller passes them), or null. */
    public static com.syvilio.tabscanap.bean.net.ReportBean getReport(int kind, String vin) {
        java.util.List<ReportData> rows = DatabaseHelper.getDaoSession().getReportDataDao().queryBuilder()
                .orderDesc(ReportDataDao.Properties.Id).limit(1).list();
        return rows.isEmpty() ? null : JsonUtils.fromJson(rows.get(0).getReportBean(), com.syvilio.tabscanap.bean.net.ReportBean.class);
    }

    /** Sends the stored report with this id; the bean is the report it holds. */
    public static void upload(Long id, com.syvilio.tabscanap.bean.net.ReportBean bean) {
        ReportData data = DatabaseHelper.getDaoSession().getReportDataDao().load(id);
        if (data != null) {
            upload(data);
        }
    }
}
