/*
 * Lets the user pick a view (dashboard or real-road) and a speed source (car or GPS) for the
 * acceleration test. The choice is kept in AccChooseViewModel and mirrored in the selected state
 * of four buttons, and Start hands off to the view model.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.databinding.ActObdgoProAccChooseBinding;
import com.syvilio.tabscanap.model.module.viewmodel.AccChooseViewModel;

import app.action.CallbackDispatcher;

/**
 * Chooses the acceleration test: dashboard or real-road view, speed from GPS or from the car (OBD).
 * Start opens the chosen test once its permissions are granted.
 */
public class ProAccChooseActivity extends BaseWithLayoutActivity {
    public ActObdgoProAccChooseBinding binding;
    public final AccChooseViewModel viewModel = new AccChooseViewModel();

    @Override
    public View createContentView() {
        if (binding == null) {
            binding = ActObdgoProAccChooseBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    @Override
    public void initViews() {
        // Set before any click, so the view model already has a permission host when Start is
        // tapped.
        viewModel.permissionHost = new CallbackDispatcher(0, this);
        binding.btnBack.setOnClickListener(v -> new BackPressOrDialogAction(0, this).onAction());
        binding.modeReal.setText(viewModel.cameraTip.get());
        binding.sourceGps.setText(viewModel.gpsTip.get());
        // Each button changes one axis and keeps the other from the view model; tapping sourceObd
        // in dashboard mode calls select(true, true).
        binding.modeMeter.setOnClickListener(v -> select(true, viewModel.obdMode.get()));
        binding.modeReal.setOnClickListener(v -> select(false, viewModel.obdMode.get()));
        binding.sourceObd.setOnClickListener(v -> select(viewModel.meterMode.get(), true));
        binding.sourceGps.setOnClickListener(v -> select(viewModel.meterMode.get(), false));
        binding.btnStart.setOnClickListener(v -> viewModel.launchSelectedScreen());
        // The page opens on dashboard with GPS.
        select(true, false);
    }

    /**
     * Exactly one button of each pair is selected at a time.
     */
    private void select(boolean meter, boolean obd) {
        viewModel.meterMode.set(meter);
        viewModel.obdMode.set(obd);
        binding.modeMeter.setSelected(meter);
        binding.modeReal.setSelected(!meter);
        binding.sourceObd.setSelected(obd);
        binding.sourceGps.setSelected(!obd);
    }
}
