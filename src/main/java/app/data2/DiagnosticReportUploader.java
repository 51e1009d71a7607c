/*
 * Builds a report from a diagnostic bundle and a garage vehicle, then sends it to the diagnostic
 * reports endpoint. buildReport fills the vehicle fields from the garage and writes the total
 * fault count into the report comment. It then marks the report ready, saves the garage and calls
 * upload at once. upload turns the whole report into JSON and posts it. Its callback either
 * records the server id or only clears the uploading flag.
 */
package app.data2;

import android.text.TextUtils;

import com.syvilio.tabscanap.bean.diag.CDispOBDReportBeanEvent;
import com.syvilio.tabscanap.bean.net.GarageType;
import com.syvilio.tabscanap.bean.net.ReportAdditional;
import com.syvilio.tabscanap.bean.net.ReportBean;
import com.syvilio.tabscanap.bean.net.ReportCallBack;
import com.syvilio.tabscanap.bean.net.VehicleSystem;
import com.syvilio.tabscanap.bean.normal.HomeReportState;
import com.syvilio.tabscanap.database.Garage;
import com.syvilio.tabscanap.util.DateUtils;
import com.syvilio.tabscanap.util.LogConfig;
import com.syvilio.tabscanap.util.ReportBuilder;
import com.syvilio.tabscanap.util.ReportUploader;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.xiaomi.push.BackendApi;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import callback.RequestCallback;

/**
 * Holds the latest built report and uploads it, posting each HomeReportState step on the event bus.
 */
public final class DiagnosticReportUploader extends ListenerRegistry {
    public static final DiagnosticReportUploader instance = new DiagnosticReportUploader();
    /**
     * Set by buildReport; isReadyToUpload needs both this and a non-null report.
     */
    public boolean hasReport;
    public ReportBean report;

    public boolean isReadyToUpload() {
        return hasReport && report != null;
    }

    public void upload() {
        // Without a report there is nothing to send, so only UNUPLOAD is posted.
        if (report == null) {
            EventBus.getDefault().post(HomeReportState.UNUPLOAD);
            return;
        }
        int logLevel = LogConfig.level;
        EventBus.getDefault().post(HomeReportState.UPLOADING);
        report.setUploading(true);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // diagnostic_time is read as whole seconds and multiplied by 1000 for Date, so "60"
        // becomes 60000 ms. A non-numeric value makes Long.valueOf throw after UPLOADING has
        // already been posted.
        calendar.setTime(new Date(Long.valueOf(report.getDiagnostic_time()) * 1000));
        Map<String, Object> reportParams = new HashMap<>();
        reportParams.put("snCode", UserUtils.getSnCode());
        reportParams.put("swSnCode", ResUtils.getSwSnCode("TabScanAPEobd"));
        reportParams.put("vehicleVin", report.getVehicle_vin());
        // The full report goes as one JSON string in content; createdDate is the diagnostic time
        // formatted in the device's default time zone.
        reportParams.put("content", com.alibaba.fastjson2.JSON.toJSONString(report));
        reportParams.put("createdDate", DateUtils.format(calendar.getTime()));
        BackendApi.postJson("api/diag-reports", reportParams, ReportCallBack.class, new RequestCallback() {
            @Override
            public void onResult(Object o, String respJson) {
                ReportCallBack obj = (ReportCallBack) o;
                // Success clears both flags, keeps the server-assigned id on the report and sets
                // the ReportUploader.reportUploaded flag.
                EventBus.getDefault().post(HomeReportState.UPLOADED);
                report.setUploading(false);
                report.setNeedUpload(false);
                report.setId(obj.getId());
                ReportUploader.reportUploaded = true;
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                // needUpload stays true on failure, so the report still counts as pending.
                report.setUploading(false);
                EventBus.getDefault().post(HomeReportState.UPLOADFAIL);
            }
        }).execute();
    }


    public void buildReport(Garage garage, CDispOBDReportBeanEvent bundle) {
        int logLevel = LogConfig.level;
        if (bundle == null) return;
        // A null garage falls back to the manager's current garage.
        if (garage == null) {
            garage = GarageManager.instance.currentGarage;
        }
        report = ReportBuilder.build(2, bundle);
        report.setNeedUpload(true);
        report.setUploading(false);
        ReportAdditional additional = new ReportAdditional();
        additional.setYear(garage.getYear());
        additional.setBrand(garage.getCarbrand());
        additional.setCarinfo(garage.getModel());
        additional.setVin(garage.getVin());
        // A VIN already in the built report wins; the garage VIN fills it only when it is empty.
        if (TextUtils.isEmpty(report.getVehicle_vin())) {
            report.setVehicle_vin(garage.getVin());
        }
        report.setVehicle_make(garage.getCarbrand());
        report.setVehicle_model(garage.getModel());
        report.setVehicle_manufactured_year(garage.getYear());
        report.setAdditional(additional);

        // Sums history and current faults over all systems and skips null lists. One system with 2
        // history and 1 current fault plus another with 3 current faults gives the comment "6".
        int historyFaults = 0;
        int currentFaults = 0;
        for (VehicleSystem system : report.getInspection_obdresults().getSystem()) {
            if (system.getFaults_historyBean() != null && system.getFaults_historyBean().size() > 0) {
                historyFaults += system.getFaults_historyBean().size();
            }
            if (system.getFaults_current() != null && system.getFaults_current().size() > 0) {
                currentFaults += system.getFaults_current().size();
            }
        }
        report.setComment(String.valueOf(historyFaults + currentFaults));
        // The report is complete and flagged before the garage is saved and the upload starts.
        hasReport = true;
        GarageManager.instance.saveGarage(garage, GarageType.EDIT);
        upload();
    }
}
