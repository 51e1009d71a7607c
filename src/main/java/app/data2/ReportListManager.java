/*
 * Pages through the diagnostic reports for vehicleVin and shows them through ReportView listeners.
 * refresh either reuses the reports already held or resets to page 0 and calls loadReports.
 * loadReports sends a query for 15 reports, newest first, limited by a date range when the user
 * has one. A list result is processed off the main thread by ProMultiActionTask and finished by
 * CompletionCallback on the main thread; empty and error results clear both busy flags here.
 */
package app.data2;

import android.text.TextUtils;

import com.syvilio.tabscanap.bean.net.ReportBean;
import com.syvilio.tabscanap.bean.net.ReportCallBack;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.xiaomi.push.BackendApi;
import config.DateFormats;
import com.syvilio.tabscanap.activity.obdgopro.ProMultiActionTask;
import report.ReportView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import callback.RequestCallback;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ReportListManager extends ScreenInfo<ReportView> {
  public static final ReportListManager instance = new ReportListManager();
  public final ArrayList<ReportBean> reports = new ArrayList<>();
  public boolean refreshing = false;
  public boolean requesting;
  /**
   * Has to be set before loading; while it is empty, loadReports only shows the current list
   * again.
   */
  public String vehicleVin;
  /**
   * Zero-based page index sent with each request; refresh resets it to 0.
   */
  public int page = 0;

  public ReportListManager() {
  }

  public void refresh(boolean force) {
    // Without force, reports already held are shown again and no request is sent. With force, or
    // when the list is empty, the list is rebuilt from page 0.
    if (!force && reports.size() != 0) {
      notifyReportsChanged();
      return;
    }
    page = 0;
    reports.clear();
    loadReports();
  }

  public void notifyReportsChanged() {
    ArrayList<ReportView> callbacks = getListeners();
    for (int i = 0; i < callbacks.size(); i++) {
      callbacks.get(i).showReports(reports);
    }
  }

  public void loadReports() {
    // no VIN to query
    if (TextUtils.isEmpty(vehicleVin)) {
      notifyReportsChanged();
      return;
    }
    // Ignores the call while a request is outstanding.
    if (requesting) {
      return;
    }
    requesting = true;
    Map<String, Object> params = new HashMap<>();
    // Date bounds are sent only when the user has a date range, and both are formatted with
    // DateFormats.dateFormat.
    if (UserUtils.hasDateRange()) {
      DateFormat format = DateFormats.dateFormat;
      params.put("fromDate", format.format(UserUtils.getStartDate()));
      params.put("toDate", format.format(UserUtils.getEndDate()));
    }
    params.put("swSnCode", ResUtils.getSwSnCode("TabScanAPEobd"));
    params.put("vehicleVin", vehicleVin);
    params.put("page", page);
    params.put("sort", "createdDate,desc");
    params.put("size", 15);
    BackendApi.get("api/diag-reports", params, ReportCallBack.class,
        new RequestCallback<ReportCallBack>() {
          @Override
          public void onListSuccess(String msg, List<ReportCallBack> list) {
            // The work runs on the IO scheduler and its results are observed on the main thread,
            // so listeners are updated on the UI thread.
            Observable.create(new ProMultiActionTask(5, ReportListManager.this, list))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new CompletionCallback(ReportListManager.this));
          }

          @Override
          public void onError(String msg) {
            super.onError(msg);
            requesting = false;
            refreshing = false;
            ArrayList<ReportView> views = getListeners();
            for (int i = 0; i < views.size(); i++) {
              // On error, listeners are shown the no-data state rather than the current list.
              views.get(i).onNoData();
            }
          }

          @Override
          public void onEmpty() {
            requesting = false;
            refreshing = false;
            notifyReportsChanged();
          }
        }).send();
  }
}
