/*
 * Shows the live data rows the user chose to follow. The first view comes from
 * CDispDataStream.getLastEvent(). Each STREAM event, converted by DiagnosticViewModel, redraws the
 * list through show. show keeps only the rows listed in getRefreshRowNumber. For rows with no
 * range yet, it loads a saved min and max from DataStreamRange by systemId. refreshAdapter turns
 * the kept rows into text lines.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispDataStreamBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.bean.event.CdispType;
import com.syvilio.tabscanap.database.DataStreamRange;
import com.syvilio.tabscanap.jni.diagnostic.CDispDataStream;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The live data rows the user picked to follow, refreshed with each reading of the engine. Back
 * stops following them and returns to the list of all rows.
 */
public class A1DataStreamChartActivity extends A1BaseActivity {
    /**
     * This field is kept so that back can clear the followed rows of the last page shown.
     */
    public CDispDataStreamBeanEvent lastEvent;
    /**
     * Holds the followed rows of the last event, in the order the event gives them.
     */
    public final List<CDispDataStreamBeanEvent.RowItem> rowItems = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_a1_data_stream_chart;
    }

    @Override
    public void initView() {
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ((ListView) findViewById(R.id.chart_list)).setAdapter(adapter);
        // A null last event leaves the list empty until a stream event arrives.
        show(CDispDataStream.getLastEvent());
    }

    @Override
    public void onDiagEvent(CdispEvent event) {
        super.onDiagEvent(event);
        // Event types other than STREAM are ignored.
        if (event.type == CdispType.STREAM) {
            BaseBeanEvent beanEvent = DiagnosticViewModel.getInstance().getBeanEvent(event);
            if (beanEvent instanceof CDispDataStreamBeanEvent) {
                show((CDispDataStreamBeanEvent) beanEvent);
            }
        }
    }

    public final void show(CDispDataStreamBeanEvent event) {
        // A null event keeps the previous rows and title on screen.
        if (event == null) {
            return;
        }
        lastEvent = event;
        setTitleText(event.getStrCaption());
        rowItems.clear();
        for (CDispDataStreamBeanEvent.RowItem row : event.getRowItems()) {
            // For example, with refresh numbers [2, 5] and rows indexed 0 to 6, only rows 2 and 5
            // are kept.
            if (event.getRefreshRowNumber().contains(row.index)) {
                // Only rows that have no range yet are looked up, so a range already on the row is
                // not replaced.
                if (!row.editMaxMin) {
                    // A range the user set before for this row comes back.
                    DataStreamRange range = DatabaseHelper.getDaoSession().getDataStreamRangeDao().load(row.systemId);
                    // With no saved range, editMaxMin stays false and the row shows no range.
                    if (range != null) {
                        row.tempMin = range.minValue;
                        row.tempMax = range.maxValue;
                        // Setting this flag makes refreshAdapter append the range to the row's
                        // text.
                        row.setEditMaxMin(true);
                    }
                }
                rowItems.add(row);
            }
        }
        refreshAdapter();
    }

    /** Shows each followed row's value, and its range once the user set one. */
    public final void refreshAdapter() {
        adapter.clear();
        for (CDispDataStreamBeanEvent.RowItem row : rowItems) {
            // For example, a row reads "RPM: 800 rpm".
            String text = row.strName + ": " + row.strValue + " " + row.strUnit;
            if (row.editMaxMin) {
                // With a range of 0 to 6000 the line becomes "RPM: 800 rpm  [0, 6000]".
                text += "  [" + row.tempMin + ", " + row.tempMax + "]";
            }
            adapter.add(text);
        }
    }

    @Override
    public void onBackPressed() {
        // The followed rows are set to an empty list, not null.
        if (lastEvent != null) {
            lastEvent.setRefreshRowNumber(new ArrayList<>());
        }
        // The screen finishes directly, without calling super.onBackPressed.
        finish();
    }
}
