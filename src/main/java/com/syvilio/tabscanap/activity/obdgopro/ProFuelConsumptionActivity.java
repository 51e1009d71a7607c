package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispDataStreamBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.bean.event.CdispType;
import com.syvilio.tabscanap.databinding.ActObdgoProFuelConsumptionBinding;
import com.syvilio.tabscanap.jni.diagnostic.constant.MeterArrays;
import com.syvilio.tabscanap.jni.diagnostic.so.StdDisp;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.callback.ClickDispatcher;
import app.coding2.ActivityNavigator;
import app.coding2.EobdLauncher;
import app.common.util.CommonUtils;
import app.trip.FuelRateCalculator;
import app.trip.TripStats;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fuel consumption while driving: the car's live data give the fuel rate (see FuelRateCalculator)
 * and the speed; they add up to the fuel used, the distance and the consumption. The report shows
 * the trip.
 */
public class ProFuelConsumptionActivity extends BaseWithLayoutActivity {
    public static int state = 0;
    /** The engine's "read live data" function. */
    public static final int DIAGNOSE_LIVE_DATA = 106;
    public ActObdgoProFuelConsumptionBinding binding;
    public boolean captureStarted;
    public CDispDataStreamBeanEvent dataStreamEvent;
    private long lastSampleMillis;

    public ActObdgoProFuelConsumptionBinding getBinding() {
        return binding;
    }

    @Override
    public View createContentView() {
        if (binding == null) {
            binding = ActObdgoProFuelConsumptionBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        binding.btnBack.setOnClickListener(new ClickDispatcher(5, this));
        binding.btnOption.setOnClickListener(new FuelConsumptionClickListener());
        binding.btnReport.setOnClickListener(v -> {
            TripStats.INSTANCE.setEndTimeMillis(System.currentTimeMillis());
            openActivityThenFinish(ProFuelReportActivity.class, true);
        });
        if (!captureStarted) {
            CommonUtils.animateInts(binding.progressRate, "ProgressInt", 0, 100)
                    .addListener(new FuelConsumptionAnimEndListener(this));
        }
    }

    /** Starts reading the car's live data, or asks to connect the VCI first. */
    public void startMeasure() {
        lastSampleMillis = 0;
        if (!ActivityNavigator.startConnectIfDisconnected()) {
            EobdLauncher.startEobdDiagnosis(DIAGNOSE_LIVE_DATA);
        }
    }

    @Override
    public void onCdispEvent(CdispEvent event) {
        super.onCdispEvent(event);
        if (event.type != CdispType.STREAM) {
            return;
        }
        BaseBeanEvent page = DiagnosticViewModel.getInstance().getBeanEvent(event);
        if (page instanceof CDispDataStreamBeanEvent) {
            CDispDataStreamBeanEvent stream = (CDispDataStreamBeanEvent) page;
            // The engine waits on its first page for the rows to follow.
            if (!stream.isLocked) {
                addSample(stream, System.currentTimeMillis());
            } else if (stream != dataStreamEvent) {
                followFuelRows(stream);
            }
            dataStreamEvent = stream;
        }
    }

    /**
     * Answers the engine with the rows of the fuel calculation its ids allow (MeterArrays, which
     * resets the trip and may ask for the displacement, so off the main thread), or leaves when none
     * applies. The trip starts then.
     */
    private void followFuelRows(CDispDataStreamBeanEvent stream) {
        Schedulers.io().scheduleDirect(() -> {
            short[] offered = new short[stream.rowItems.size()];
            for (int i = 0; i < offered.length; i++) {
                offered[i] = (short) stream.rowItems.get(i).systemId;
            }
            List<Integer> rows = new ArrayList<>();
            for (short id : MeterArrays.INSTANCE.getFuelMeter(offered)) {
                for (CDispDataStreamBeanEvent.RowItem row : stream.rowItems) {
                    if (row.systemId == id) {
                        rows.add(row.index);
                    }
                }
            }
            TripStats.INSTANCE.setStartTimeMillis(System.currentTimeMillis());
            stream.setRefreshRowNumber(rows);
            stream.setBackFlag(rows.isEmpty() ? StdDisp.DF_ID_BACK : StdDisp.DF_ID_OK);
            stream.lockAndSignalAll();
        });
    }

    /** Adds the fuel and the distance since the last sample and shows the totals. */
    public void addSample(CDispDataStreamBeanEvent stream, long now) {
        TripStats trip = TripStats.INSTANCE;
        Double rate = FuelRateCalculator.INSTANCE.litresPerHour(trip.getFuelCalcType(),
                pid -> FuelRateCalculator.INSTANCE.pidValue(stream, pid), trip.getFuelLevelStart());
        Double speed = FuelRateCalculator.INSTANCE.pidValue(stream, 0x0D);
        if (lastSampleMillis > 0 && rate != null) {
            double hours = (now - lastSampleMillis) / 3.6e6;
            trip.setFuelUsedTotal(trip.getFuelUsedTotal() + rate * hours);
            trip.setDistanceKm(trip.getDistanceKm() + (speed == null ? 0 : speed) * hours);
            if (trip.getDistanceKm() > 0) {
                trip.setConsumptionRate(trip.getFuelUsedTotal() / trip.getDistanceKm());
            }
        }
        lastSampleMillis = now;
        trip.setEndTimeMillis(now);
        binding.tvRate.setText(rate == null ? "--" : String.format(Locale.getDefault(), "%.1f L/h", rate));
        binding.tvConsumption.setText(trip.getFormatConsumption());
        binding.tvDistance.setText(String.format(Locale.getDefault(), "%.2f km", trip.getDistanceKm()));
        binding.tvFuelUsed.setText(String.format(Locale.getDefault(), "%.2f L", trip.getFuelUsedTotal()));
        binding.tvTime.setText(trip.getFormatElapsed());
    }

    @Override
    public void onBackPressed() {
        if (dataStreamEvent != null) {
            dataStreamEvent.setBackFlag(StdDisp.DF_ID_BACK);
            dataStreamEvent.lockAndSignalAll();
        }
        super.onBackPressed();
    }
}
