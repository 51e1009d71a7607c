package report;

import com.syvilio.tabscanap.bean.net.ReportBean;

import java.util.List;

import listener.Listener;

/** A screen showing the current car's report list (ReportListManager). */
public interface ReportView extends Listener {
    void showReports(List<ReportBean> reports);

    void onNoData();
}
