/*
 * Drives the dark dashboard from live OBD data. initViews sweeps the three needle layers out and
 * back, and once animationFinished is true each stream page from the diagnosis engine sets the
 * needle angle, the engine-speed bar width and the three figures. startDataRefresh starts the
 * live-data function or the connection flow. onBackPressed marks the last page received so the
 * engine leaves live data before the screen closes.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;
import android.view.animation.RotateAnimation;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispDataStreamBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.bean.event.CdispType;
import com.syvilio.tabscanap.databinding.ActObdgoProMeterDarkBinding;
import com.syvilio.tabscanap.jni.diagnostic.so.StdDisp;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanap.util.ResUtils;

import app.coding2.ActivityNavigator;
import app.coding2.EobdLauncher;
import app.trip.FuelRateCalculator;

/**
 * The dark dashboard: the speed on the needle (from -45° at rest over 270°), the engine speed as
 * a bar, and the coolant temperature, read from the car's live data.
 */
public class ProMeterDarkActivity extends BaseWithLayoutActivity {
    public ActObdgoProMeterDarkBinding binding;
    public boolean animationFinished;
    /**
     * The last stream page shown, kept so onBackPressed can answer it; null until the first page
     * passes the checks below.
     */
    public CDispDataStreamBeanEvent dataStreamEvent;

    @Override
    public View createContentView() {
        if (binding == null) {
            binding = ActObdgoProMeterDarkBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        binding.btnBack.setOnClickListener(v -> new BackPressOrDialogAction(2, this).onAction());
        // The needles sweep the dial once before the data comes.
        RotateAnimation sweep = new RotateAnimation(-45f, 225f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        sweep.setDuration(1000);
        // With one repeat in REVERSE mode, the one-second sweep runs from -45° to 225° and back,
        // so the needles end at rest after two seconds.
        sweep.setRepeatCount(1);
        sweep.setRepeatMode(RotateAnimation.REVERSE);
        sweep.setAnimationListener(new DarkMeterAnimationEnd(this));
        // One animation instance drives all three layers, so shadow, glow and needle move in step.
        binding.needleShadow.startAnimation(sweep);
        binding.needleGlow.startAnimation(sweep);
        binding.needle.startAnimation(sweep);
    }

    /** Starts reading the car's live data, or asks to connect the VCI first. */
    public void startDataRefresh() {
        // The live-data function starts only when startConnectIfDisconnected returns false;
        // otherwise nothing is started here.
        if (!ActivityNavigator.startConnectIfDisconnected()) {
            EobdLauncher.startEobdDiagnosis(ProFuelConsumptionActivity.DIAGNOSE_LIVE_DATA);
        }
    }

    @Override
    public void onCdispEvent(CdispEvent event) {
        super.onCdispEvent(event);
        // Non-stream events give a null page, which the instanceof test below rejects along with
        // every other page kind.
        BaseBeanEvent page = event.type == CdispType.STREAM ? DiagnosticViewModel.getInstance().getBeanEvent(event) : null;
        // Pages that come before the sweep ends are dropped, so they never fight the running
        // animation, and dataStreamEvent keeps its old value.
        if (!animationFinished || !(page instanceof CDispDataStreamBeanEvent)) {
            return;
        }
        dataStreamEvent = (CDispDataStreamBeanEvent) page;
        // A PID missing from the page gives null: it shows as -- and counts as 0 for the needle
        // and the bar.
        Double speed = FuelRateCalculator.INSTANCE.pidValue(dataStreamEvent, 0x0D);
        Double rpm = FuelRateCalculator.INSTANCE.pidValue(dataStreamEvent, 0x0C);
        Double coolant = FuelRateCalculator.INSTANCE.pidValue(dataStreamEvent, 0x05);
        // Speed is clamped to 240 and mapped linearly onto 270°. For example, 0 gives -45°, 120
        // gives 90°, and 300 is cut to 240 and gives 225°.
        float angle = -45f + 270f * (float) Math.min(speed == null ? 0 : speed, 240) / 240f;
        binding.needle.setRotation(angle);
        binding.needleShadow.setRotation(angle);
        binding.needleGlow.setRotation(angle);
        // The bar reaches the width of 200 dp at 8000 rpm and stays there above it. For example,
        // 2000 rpm gives a quarter of that width, and the int cast drops the fraction of a pixel.
        binding.progressImage.setWidth((int) (ResUtils.dp2px(200) * Math.min(rpm == null ? 0 : rpm, 8000) / 8000));
        // intValue truncates, so a speed of 59.9 shows as 59.
        binding.tvSpeed.setText(speed == null ? "--" : String.valueOf(speed.intValue()));
        binding.tvRpm.setText(rpm == null ? "--" : String.valueOf(rpm.intValue()));
        binding.tvCoolant.setText(coolant == null ? "--" : coolant.intValue() + "°C");
    }

    @Override
    public void onBackPressed() {
        // With a page in hand, it is flagged DF_ID_BACK and signalled before the activity closes.
        // Without one, the activity only closes.
        if (dataStreamEvent != null) {
            dataStreamEvent.setBackFlag(StdDisp.DF_ID_BACK);
            dataStreamEvent.lockAndSignalAll();
        }
        super.onBackPressed();
    }
}
