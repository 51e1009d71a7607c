/*
 * Drives the light dashboard from live OBD data. After a sweep of all four needle layers, and only
 * once animationFinished is true, each stream page sets the speed needle, its glow and shadow, the
 * engine-speed tail needle and two figures. startDataRefresh starts the live-data function or the
 * connection flow. onBackPressed answers the last page with DF_ID_BACK so the engine leaves live
 * data.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;
import android.view.animation.RotateAnimation;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispDataStreamBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.bean.event.CdispType;
import com.syvilio.tabscanap.databinding.ActObdgoProMeterLightBinding;
import com.syvilio.tabscanap.jni.diagnostic.so.StdDisp;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;

import app.coding2.ActivityNavigator;
import app.coding2.EobdLauncher;
import app.trip.FuelRateCalculator;

/**
 * The light dashboard: the speed on the main needle (from -225° at rest over 270°) and the engine
 * speed on the tail needle (from 45° over 90°), read from the car's live data.
 */
public class ProMeterLightActivity extends BaseWithLayoutActivity {
    public ActObdgoProMeterLightBinding binding;
    public boolean animationFinished;
    /**
     * The last stream page shown, kept for onBackPressed; null until a page arrives after the
     * sweep.
     */
    public CDispDataStreamBeanEvent dataStreamEvent;

    @Override
    public View createContentView() {
        if (binding == null) {
            binding = ActObdgoProMeterLightBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        binding.btnBack.setOnClickListener(v -> new BackPressListener(this, 0).onAction());
        // One shared animation turns every layer from its set rotation by 0° to 270° and, repeated
        // once in REVERSE, back again over two seconds.
        RotateAnimation sweep = new RotateAnimation(0f, 270f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        sweep.setDuration(1000);
        sweep.setRepeatCount(1);
        sweep.setRepeatMode(RotateAnimation.REVERSE);
        sweep.setAnimationListener(new LightMeterAnimationEnd(this));
        binding.needleShadow.startAnimation(sweep);
        binding.needleGlow.startAnimation(sweep);
        binding.tailNeedle.startAnimation(sweep);
        binding.needle.startAnimation(sweep);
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
        // Non-stream events and non-stream pages are ignored, and so is every page before the
        // sweep has ended.
        if (!animationFinished || !(page instanceof CDispDataStreamBeanEvent)) {
            return;
        }
        dataStreamEvent = (CDispDataStreamBeanEvent) page;
        Double speed = FuelRateCalculator.INSTANCE.pidValue(dataStreamEvent, 0x0D);
        Double rpm = FuelRateCalculator.INSTANCE.pidValue(dataStreamEvent, 0x0C);
        // Speed is clamped to 240 over 270° starting at -225°. For example, 0 gives -225°, 120
        // gives -90° and 240 or more gives 45°. A missing speed counts as 0.
        float angle = -225f + 270f * (float) Math.min(speed == null ? 0 : speed, 240) / 240f;
        binding.needle.setRotation(angle);
        binding.needleGlow.setRotation(angle);
        // The shadow trails the needle by a fixed 9°.
        binding.needleShadow.setRotation(angle - 9f);
        // Engine speed is clamped to 8000 over 90° starting at 45°. For example, 0 gives 45°, 4000
        // gives 90° and 8000 or more gives 135°.
        binding.tailNeedle.setRotation(45f + 90f * (float) Math.min(rpm == null ? 0 : rpm, 8000) / 8000f);
        binding.tvSpeed.setText(speed == null ? "--" : String.valueOf(speed.intValue()));
        binding.tvRpm.setText(rpm == null ? "--" : String.valueOf(rpm.intValue()));
    }

    @Override
    public void onBackPressed() {
        // A page received earlier is answered with DF_ID_BACK before the screen closes. With none,
        // the screen only closes.
        if (dataStreamEvent != null) {
            dataStreamEvent.setBackFlag(StdDisp.DF_ID_BACK);
            dataStreamEvent.lockAndSignalAll();
        }
        super.onBackPressed();
    }
}
