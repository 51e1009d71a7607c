/*
 * Shows five live OBD values as whole numbers on the number dashboard. A one-second fade-in of the
 * first figure precedes the data. After that, each stream page fills the figures in PIDS order and
 * selects the mark of each value the page reports. startDataRefresh starts the live-data function
 * or the connection flow. onBackPressed answers the last page with DF_ID_BACK.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispDataStreamBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.bean.event.CdispType;
import com.syvilio.tabscanap.databinding.ActObdgoProMeterNumberBinding;
import com.syvilio.tabscanap.jni.diagnostic.so.StdDisp;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;

import app.coding2.ActivityNavigator;
import app.coding2.EobdLauncher;
import app.listener.BackPressHandler;
import app.trip.FuelRateCalculator;

/**
 * The number dashboard: engine speed, speed, fuel level, fuel pressure and coolant temperature as
 * figures; a value the car does not report keeps its mark off.
 */
public class ProMeterNumberActivity extends BaseWithLayoutActivity {
    public static final int DEFAULT_CODE = 0;
    /** PIDs of the five figures, in screen order. */
    private static final int[] PIDS = {0x0C, 0x0D, 0x2F, 0x0A, 0x05};
    public ActObdgoProMeterNumberBinding binding;
    public boolean animationFinished;
    /**
     * The last stream page shown; onBackPressed needs it to release the engine.
     */
    public CDispDataStreamBeanEvent dataStreamEvent;

    @Override
    public View createContentView() {
        if (binding == null) {
            binding = ActObdgoProMeterNumberBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        binding.btnBack.setOnClickListener(v -> new BackPressHandler(this, 2).onAction());
        // Only the first figure fades in, and the listener receives the end of this one animation.
        ObjectAnimator intro = ObjectAnimator.ofFloat(binding.firstValueText, "alpha", 0f, 1f).setDuration(1000);
        intro.addListener(new NumberMeterAnimationEnd(this));
        intro.start();
    }

    /** Starts reading the car's live data, or asks to connect the VCI first. */
    public void startDataRefresh() {
        // The live-data function starts only when startConnectIfDisconnected returns false.
        if (!ActivityNavigator.startConnectIfDisconnected()) {
            EobdLauncher.startEobdDiagnosis(ProFuelConsumptionActivity.DIAGNOSE_LIVE_DATA);
        }
    }

    @Override
    public void onCdispEvent(CdispEvent event) {
        super.onCdispEvent(event);
        BaseBeanEvent page = event.type == CdispType.STREAM ? DiagnosticViewModel.getInstance().getBeanEvent(event) : null;
        // Pages before the fade-in ends, and any non-stream page, leave the figures and
        // dataStreamEvent unchanged.
        if (!animationFinished || !(page instanceof CDispDataStreamBeanEvent)) {
            return;
        }
        dataStreamEvent = (CDispDataStreamBeanEvent) page;
        // These two arrays must follow the order of PIDS, since index i pairs a figure, its mark
        // and its PID. A PID added without a view in both arrays would overrun them.
        TextView[] texts = {binding.firstValueText, binding.secondValueText, binding.thirdValueText, binding.fourthValueText, binding.fifthValueText};
        View[] marks = {binding.firstIndicator, binding.secondIndicator, binding.thirdIndicator, binding.fourthIndicator, binding.fifthIndicator};
        for (int i = 0; i < PIDS.length; i++) {
            Double value = FuelRateCalculator.INSTANCE.pidValue(dataStreamEvent, PIDS[i]);
            // A missing value shows the no_server_data text. A present one is truncated, so 87.6
            // shows as 87.
            texts[i].setText(value == null ? getString(com.syvilio.tabscanobdpro.R.string.no_server_data) : String.valueOf(value.intValue()));
            // The mark is selected exactly when the value is present, so it turns off again if a
            // later page drops that PID.
            marks[i].setSelected(value != null);
        }
    }

    @Override
    public void onBackPressed() {
        if (dataStreamEvent != null) {
            // The last page is flagged DF_ID_BACK and signalled before the screen closes.
            dataStreamEvent.setBackFlag(StdDisp.DF_ID_BACK);
            dataStreamEvent.lockAndSignalAll();
        }
        super.onBackPressed();
    }
}
