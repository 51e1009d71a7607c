/*
 * Lazily created singleton that builds one chart series per data-stream preview row for the event
 * currently held by DiagnosticViewModel. For each row, setupCharts records the row's index in
 * channelIndexes and adds a styled s4.m_2 to the shared chartData. It wraps that series in its own
 * s4.l_2 in chartDataArray and pairs it with an s4.a_2 prepared by configureDataSet. Position i in
 * every array belongs to row i, and once all are filled a MainThreadAction is posted to the main
 * looper.
 */
package com.syvilio.tabscanap.util;

import android.os.Handler;
import android.os.Looper;

import com.syvilio.tabscanap.activity.obdgopro.ScreenMetrics;
import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispDataStreamBeanEvent;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanobdpro.R;

import java.util.ArrayList;

public final class ChartManager {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public CDispDataStreamBeanEvent dataStreamEvent;
    public final int[] lineColors = {R.color.a1_blue, R.color.a1_green, R.color.a1_red, R.color.a1_yellow};
    public final int[] fillDrawables = {R.drawable.a1_chart_fill1, R.drawable.a1_chart_fill2, R.drawable.a1_chart_fill3, R.drawable.a1_chart_fill4};
    public int[] channelIndexes;
    public s4.l_2 chartData = new s4.l_2();
    public s4.l_2[] chartDataArray;
    public final ArrayList<Object> items = new ArrayList<>();
    public static ChartManager instance;
    public s4.a_2[] chartDataSets;

    /**
     * Not synchronized; two threads calling this at the same time could each create an instance.
     */
    public static ChartManager getInstance() {
        if (instance == null) {
            instance = new ChartManager();
        }
        return instance;
    }

    public void setupCharts(ArrayList libDataStreamPreviewRows) {
        // If the current event is not a data-stream event, no field changes and nothing is posted.
        BaseBeanEvent beanEvent = DiagnosticViewModel.getInstance().getBeanEvent(null);
        if (beanEvent instanceof CDispDataStreamBeanEvent) {
            dataStreamEvent = (CDispDataStreamBeanEvent) beanEvent;
            dataStreamEvent.setFirstTime(System.currentTimeMillis());
            // Replaced on every call, so series from an earlier setup are not carried over.
            chartData = new s4.l_2();
            chartDataSets = new s4.a_2[libDataStreamPreviewRows.size()];
            chartDataArray = new s4.l_2[libDataStreamPreviewRows.size()];
            channelIndexes = new int[libDataStreamPreviewRows.size()];
            int rIndex;
            for (int i = 0; i < libDataStreamPreviewRows.size(); i++) {
                rIndex = i;
                CDispDataStreamBeanEvent.RowItem rowItem = (CDispDataStreamBeanEvent.RowItem) libDataStreamPreviewRows.get(i);
                channelIndexes[rIndex] = rowItem.getIndex();
                if (chartData.e(rIndex) == null) {
                    s4.m_2 lineDataSet = new s4.m_2("Line Chart", new ArrayList<>());
                    lineDataSet.C = 4;
                    lineDataSet.X0();

                    lineDataSet.a1();
                    lineDataSet.Z0();
                    lineDataSet.J = false;
                    // lineColors and fillDrawables have four entries each and are indexed by row
                    // position, so the row list must hold at most four rows.
                    lineDataSet.R0(ResUtils.getColor(lineColors[rIndex]));

                    lineDataSet.Y0();
                    lineDataSet.e = false;
                    lineDataSet.y = ResUtils.getDrawable(fillDrawables[rIndex]);
                    lineDataSet.I = new ScreenMetrics();
                    lineDataSet.B = true;
                    lineDataSet.j = false;
                    chartData.a(lineDataSet);
                }
                s4.a_2 dataSet = new s4.a_2();
                configureDataSet(dataSet);
                chartDataSets[rIndex] = dataSet;
                chartDataArray[rIndex] = new s4.l_2(chartData.e(rIndex));
            }

            // Posted only after every array is filled, so the main-thread action sees complete
            // state.
            mainHandler.post(new androidx.core.widget.MainThreadAction(4, this));
        }
    }

    /**
     * Adds the s4.b_2 only when slot 0 is empty, so calling this twice on one object adds nothing
     * more.
     */
    public static void configureDataSet(s4.a_2 dataSet) {
        if (dataSet.e(0) == null) {
            s4.b_2 setAlv = new s4.b_2(new ArrayList<>());
            setAlv.R0(ResUtils.getColor(R.color.color_magenta1));
            setAlv.d = r4.i_2.a_2.LEFT;
            setAlv.j = false;
            setAlv.v = 0;
            setAlv.e = false;
            setAlv.i = 1.0F;
            dataSet.a(setAlv);
        }
    }
}
