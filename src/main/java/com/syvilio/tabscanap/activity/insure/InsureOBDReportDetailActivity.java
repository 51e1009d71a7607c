/*
 * Shows the report passed in the intent as text and can also replay it to an RxJava emitter. The
 * title uses the shared report string, and the body is String.valueOf of the extra, so a missing
 * report is shown as the text "null".
 */
package com.syvilio.tabscanap.activity.insure;

import android.widget.TextView;

import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

/** Detail of an insurance OBD report handed over under "reportBean". */
public class InsureOBDReportDetailActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.act_versions_plain;
    }

    @Override
    public final void initViews() {
        initTitleBar(ResUtils.getString(R.string.versions_report), false);
        ((TextView) findViewById(R.id.plain_text)).setText(String.valueOf(getIntent().getSerializableExtra("reportBean")));
    }

    /** Sends the screen's report, when it has one, and completes. */
    public static void emitReport(InsureOBDReportDetailActivity activity, io.reactivex.rxjava3.core.ObservableEmitter<Object> emitter) {
        Object report = activity.getIntent().getSerializableExtra("reportBean");
        if (report != null) {
            emitter.onNext(report);
        }
        // The emitter completes even when no report was passed, so a subscriber then gets no items
        // and a normal completion.
        emitter.onComplete();
    }
}
