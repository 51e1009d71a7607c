/*
 * Provides the add-or-edit-car screen, driven by a GarageEditIntent read from the launching
 * intent. Typing a full 17-character VIN locks the input and asks the backend to decode it. The
 * reply reaches vehicleListener through the shared DecodeResultHub, and vehicleListener fills the
 * brand, model and year inputs. Text watchers on those inputs chain the form: a brand reveals the
 * model row, a model reveals the year row, and a year enables save. A garage change closes the
 * screen, and when the screen was opened from a diagnostic report, that report is built or
 * released on the way out.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.activity.disp.ClickDispatcher;
import com.syvilio.tabscanap.activity.normal.NormalClickDispatcher;
import com.syvilio.tabscanap.bean.diag.BaseBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispOBDReportBeanEvent;
import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.bean.event.DiagShowReport;
import com.syvilio.tabscanap.bean.intent.GarageEditIntent;
import com.syvilio.tabscanap.bean.net.GarageType;
import com.syvilio.tabscanap.bean.net.VehicleInfoDB;
import com.syvilio.tabscanap.bean.net.VehicleLevelBean;
import com.syvilio.tabscanap.database.Garage;
import com.syvilio.tabscanap.databinding.ActA1GarageAddcarBinding;
import com.syvilio.tabscanap.databinding.LayoutA1AddGarageBinding;
import com.syvilio.tabscanap.databinding.LayoutHeaderNormalObdgoBinding;
import com.syvilio.tabscanap.dialog.SelectCarDialog;
import com.syvilio.tabscanap.dialog.YearPickerDialog;
import com.syvilio.tabscanap.model.module.viewmodel.DiagnosticViewModel;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;


import app.listener.BackPressHandler;
import app.listener.FocusHighlightListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import text.PasswordTransformation;
import app.text.SimpleTextWatcher;

import app.data2.DecodeResultHub;
import app.data2.DiagnosticReportUploader;
import app.data2.GarageManager;
import app.data2.VehicleInfoSyncCallback;

import listener.GarageListener;

import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

/**
 * initData must set editIntent before bindListeners runs, because bindListeners dereferences it
 * unconditionally.
 */
public class A1GarageAddCarActivity extends BaseWithLayoutActivity implements YearPickerDialog.YearPickerCallback, GarageListener {
    public static final int UNSET_CODE = 0x0;
    public ActA1GarageAddcarBinding binding;
    public LayoutHeaderNormalObdgoBinding headerBinding;
    public LayoutA1AddGarageBinding addCarBinding;
    /**
     * Holds the last VIN seen by vinWatcher. The watcher compares new text against it, so a
     * setText with the same value does nothing.
     */
    public String vin = "";
    /**
     * Opened at the end of bindListeners and closed in onDestroy.
     */
    public SQLiteDatabase vehicleDb;
    public GarageEditIntent editIntent;
    public CDispOBDReportBeanEvent reportEvent;
    /**
     * Below 17 characters, the watcher clears the decoded fields and hides the vehicle panel. At
     * 17 characters or more, it disables the input and starts a decode request. refreshVinInput is
     * what re-enables the input, and it runs when the decode reports back or, in edit mode, right
     * away.
     */
    public final SimpleTextWatcher vinWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Without this guard, re-setting the same text, such as clearing an already empty VIN
            // in add mode, would repeat the lookup.
            if (!TextUtils.equals(vin, editable.toString())) {
                vin = editable.toString();
                if (editable.length() < 17) {
                    binding.brandInput.setText("");
                    binding.modelInput.setText("");
                    binding.yearInput.setText("");
                    binding.vehicleInfoLayout.setVisibility(View.GONE);
                } else {
                    binding.vinInput.setEnabled(false);
                    binding.vinInput.clearFocus();
                    if (editIntent.isAddCar()) {
                        binding.loadingView.setVisibility(View.VISIBLE);
                    }
                    // The VIN is re-read and uppercased before it is sent, so the request and the
                    // label use capitals even though the input may hold lowercase.
                    vin = binding.vinInput.getText().toString().toUpperCase();
                    // The hub is created lazily. bindListeners and onDestroy make the same check, so
                    // whichever runs first creates it.
                    if (DecodeResultHub.instance == null) {
                        DecodeResultHub.instance = new DecodeResultHub();
                    }
                    DecodeResultHub hub = DecodeResultHub.instance;
                    // Request the vehicle info for the complete VIN
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("language", UserUtils.getLanguage().toLowerCase());
                    // The version number comes from a different preference key depending on
                    // whether the user language is Chinese.
                    params.put("versionNo",
                            UserUtils.isChinese() ? SPUtils.getInstance().getLong("VehicleInfoVerC")
                            : SPUtils.getInstance().getLong("VehicleInfoVerE"));
                    params.put("vin", vin);
                    // The response goes to VehicleInfoSyncCallback, which holds the hub. The hub
                    // then reaches vehicleListener only if this screen registered it, and
                    // registration happens only in add mode.
                    BackendApi.get("api/vin/vinvehicle/info", params, VehicleInfoDB.class, new VehicleInfoSyncCallback(hub)).b();
                    // In edit mode no loading view was shown and no listener will answer, so the
                    // input is restored immediately.
                    if (!editIntent.isAddCar()) {
                        refreshVinInput();
                    }
                }
                addCarBinding.vinLabel.setText(vin.toUpperCase());
            }
        }
    };
    // YearPickerDialog
    public YearPickerDialog yearPicker;
    /**
     * These label parts start as placeholder words. The watchers replace them with the typed text,
     * or with an empty string once a field is cleared.
     */
    public String yearText = "Year";
    public String modelText = "Model";
    /**
     * Each change to the model text shows or hides the year row, so the year can only be chosen
     * after a model exists.
     */
    public final SimpleTextWatcher modelWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() > 0) {
                modelText = editable.toString();
                binding.yearLayout.setVisibility(View.VISIBLE);
            } else {
                modelText = "";
                binding.yearLayout.setVisibility(View.GONE);
            }
            addCarBinding.modelLabel.setText(modelText);
        }
    };
    public VehicleLevelBean selectedVehicle;
    public final GarageCarSelectCallback selectCarListener = new GarageCarSelectCallback();
    public SelectCarDialog selectCarDialog;
    public String brandText = "Brand";
    public final SimpleTextWatcher brandWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            addCarBinding.yearBrandLabel.setText(editable.toString());
            if (editable.length() > 0) {
                brandText = editable.toString();
                binding.modelLayout.setVisibility(View.VISIBLE);
            } else {
                brandText = "";
                binding.modelLayout.setVisibility(View.GONE);
            }
            // The label joins year and brand with no separator; for example, year "2015" and brand
            // "Audi" display as "2015Audi".
            addCarBinding.yearBrandLabel.setText(yearText + brandText);
        }
    };
    /**
     * Save is enabled exactly when the year field is non-empty, so filling the year is the last
     * step that allows saving.
     */
    public final SimpleTextWatcher yearWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() > 0) {
                yearText = editable.toString();
                binding.saveButton.setEnabled(true);
            } else {
                yearText = "";
                binding.saveButton.setEnabled(false);
            }
            addCarBinding.yearBrandLabel.setText(yearText + brandText);
        }
    };

    /**
     * Later calls reuse the first inflation, so the returned root view stays the same.
     */
    @Override
    public final View createContentView() {
        // The layout is inflated only once. bindListeners and the watchers rely on headerBinding and
        // addCarBinding taken from it.
        if (binding == null) {
            binding = ActA1GarageAddcarBinding.inflate(getLayoutInflater());
            headerBinding = binding.header;
            addCarBinding = binding.addGarageLayout;
        }
        return binding.getRoot();
    }

    /**
     * Watchers are attached before the edit-mode fields are filled, so the setText calls below
     * cascade through them. For example, a stored 17-character VIN triggers a lookup, and a stored
     * brand reveals the model row.
     */
    @Override
    public final void bindListeners() {
        // back btn
        headerBinding.setBackClickListener(new BackPressHandler(this, 0));
        // set vin
        binding.vinInput.setTransformationMethod(new PasswordTransformation());
        binding.vinInput.setOnFocusChangeListener(new FocusHighlightListener(this, 0));
        // input add Listener
        binding.brandInput.addTextChangedListener(brandWatcher);
        binding.modelInput.addTextChangedListener(modelWatcher);
        binding.yearInput.addTextChangedListener(yearWatcher);
        binding.vinInput.addTextChangedListener(vinWatcher);
        binding.brandInput.setOnClickListener(new app.callback.ClickDispatcher(3, this));
        binding.modelInput.setOnClickListener(new ClickDispatcher(3, this));
        binding.yearInput.setOnClickListener(new app.listener.ClickDispatcher(1, this));
        binding.saveButton.setOnClickListener(new NormalClickDispatcher(3, this));
        // add DecodeListener
        if (editIntent.isAddCar()) {
            if (DecodeResultHub.instance == null) {
                DecodeResultHub.instance = new DecodeResultHub();
            }
            ArrayList<DecodeResultHub.DecodeResultListener> listeners = DecodeResultHub.instance.listeners;
            DecodeResultHub.DecodeResultListener listener = vehicleListener;
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        if (editIntent.isAddCar()) {
            headerBinding.titleText.setText(R.string.addcar);
        } else {
            headerBinding.titleText.setText(R.string.editcar);
        }
        if (!editIntent.isAddCar() && editIntent.getGarage() != null) {
            binding.vinInput.setText(editIntent.getGarage().getVin());
            binding.brandInput.setText(editIntent.getGarage().getCarbrand());
            binding.modelInput.setText(editIntent.getGarage().getModel());
            binding.yearInput.setText(editIntent.getGarage().getYear());
        }
        // A VIN passed in the intent overrides the garage's stored VIN, because it is set after
        // it.
        if (!TextUtils.isEmpty(editIntent.getVinCode())) {
            binding.vinInput.setText(editIntent.getVinCode());
        } else if (editIntent.isAddCar()) {
            binding.vinInput.setText("");
        }
        // Runs even when no decode was started, so the enabled state always follows isLockEditVin.
        refreshVinInput();
        vehicleDb = DatabaseHelper.openDatabase("vehicle.db");
    }

    /**
     * The fallback empty intent lets the methods that dereference editIntent run even when the
     * launching intent carried no extra.
     */
    @Override
    public final void initData() {
        GarageManager.instance.addListener(this);
        editIntent = (GarageEditIntent) getIntent().getSerializableExtra("GarageEditIntent");
        if (editIntent == null) {
            editIntent = new GarageEditIntent();
        }
    }

    /**
     * Keeps the latest report event. onGarageChanged later hands it to the report uploader.
     */
    @Override
    public final void onCdispEvent(CdispEvent cdispEvent) {
        super.onCdispEvent(cdispEvent);
        DiagnosticViewModel mDiagnosticViewModel = DiagnosticViewModel.getInstance();
        BaseBeanEvent beanEvent = mDiagnosticViewModel.getBeanEvent(cdispEvent);
        if (beanEvent instanceof CDispOBDReportBeanEvent) {
            reportEvent = (CDispOBDReportBeanEvent) beanEvent;
        }
    }

    /**
     * @Description: 车库变动
     */
    @Override
    public final void onGarageChanged(List<Garage> garages, GarageType type) {
        hideLoading();
        if (GarageType.CHANGE.equals(type)) {
            if (GarageEditIntent.Source.REPORT.equals(editIntent.getSource())) {
                DiagnosticReportUploader.instance.buildReport(editIntent.getGarage(), reportEvent);
            }
        }
        this.onBackPressed();
    }

    @Override
    public final void setupNavigation() {
        ImmersionBar.with(this)
                .titleBar(headerBinding.titleBar)
                .init();
    }


    /**
     * In the report flow, the diagnostic side is notified after the screen closes. If the uploader
     * is not ready, the pending event gets the back flag and lockAndSignalAll is called on it.
     * Otherwise a DiagShowReport event is posted.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (GarageEditIntent.Source.REPORT.equals(editIntent.getSource())) {
            DiagnosticReportUploader instance = DiagnosticReportUploader.instance;
            if (!instance.isReadyToUpload()) {
                BaseBeanEvent beanEvent = DiagnosticViewModel.getInstance().getBeanEvent(null);
                if (beanEvent != null) {
                    beanEvent.setBackFlag(50331903);
                    beanEvent.lockAndSignalAll();
                }
            } else EventBus.getDefault().post(new DiagShowReport());
        }
    }

    /**
     * The listener is removed only in add mode, mirroring bindListeners. The hub is created here
     * if absent so the removal cannot hit a null instance.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        GarageManager.instance.removeListener(this);
        // Mirrors bindListeners, which registers the listener only in add mode.
        if (editIntent.isAddCar()) {
            if (DecodeResultHub.instance == null) {
                DecodeResultHub.instance = new DecodeResultHub();
            }
            DecodeResultHub.instance.listeners.remove(vehicleListener);
        }
        CloseUtils.closeIO(vehicleDb);
    }

    /**
     * Receives the result of the VIN decode request.
     */
    public final DecodeResultHub.DecodeResultListener vehicleListener = new DecodeResultHub.DecodeResultListener() {
        @Override
        public void onDecoded(VehicleLevelBean bean) {
            // Regardless, reset the input box
            refreshVinInput();
            selectedVehicle = bean;
            binding.brandInput.setText(bean.getCarbrand());
            binding.modelInput.setText(bean.getCarmodel());
            binding.yearInput.setText(bean.getModelyear());
        }

        @Override
        public void onError() {
            refreshVinInput();
        }

        @Override
        public void onNoResult() {
            refreshVinInput();
        }
    };

    /**
     * The vehicle panel is shown only once a VIN exists and is never hidden here. The input is
     * re-enabled unless the intent locks VIN editing.
     */
    public final void refreshVinInput() {
        binding.vinInput.clearFocus();
        binding.loadingView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(vin)) {
            binding.vehicleInfoLayout.setVisibility(View.VISIBLE);
        }
        binding.vinInput.setEnabled(!editIntent.isLockEditVin());
    }

    /** Hears the brand or model picked in SelectCarDialog, for this screen. */
    public final class GarageCarSelectCallback implements SelectCarDialog.SelectCarCallback {
        public final A1GarageAddCarActivity activity = A1GarageAddCarActivity.this;
    }
}
