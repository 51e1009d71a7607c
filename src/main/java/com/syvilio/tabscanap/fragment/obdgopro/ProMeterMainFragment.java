/*
 * Meter tab. The binding is inflated once; at that point the header's back and VCI clicks are
 * wired and each meter entry is linked to its screen. prepareView places the status-bar padding on
 * the header's title bar, and each onResume refreshes the car name and the VCI icon, so the header
 * follows changes made on other screens.
 */
package com.syvilio.tabscanap.fragment.obdgopro;

import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.syvilio.tabscanap.activity.obdgopro.BackPressOrDialogAction;
import com.syvilio.tabscanap.activity.obdgopro.TypedClickHandler;
import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.database.Garage;
import com.syvilio.tabscanap.databinding.FragmentObdgoProMeterMianBinding;
import com.syvilio.tabscanap.databinding.LayoutHeaderHomeObdgoBinding;
import com.syvilio.tabscanap.dialog.obdgopro.ProGarageDialog;
import com.syvilio.tabscanap.fragment.BaseBindingFragment;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;

import app.data2.GarageManager;

/**
 * Meter tab. Its header shows the current car, which opens the garage, and the VCI state, which
 * opens the connect screen or the VCI details.
 */
public class ProMeterMainFragment extends BaseBindingFragment {
    public FragmentObdgoProMeterMianBinding binding;
    public LayoutHeaderHomeObdgoBinding headerBinding;
    public ProGarageDialog garageDialog;

    @Override
    public final View createContentView() {
        // Built only once; later calls reuse the same binding and its listeners.
        if (binding == null) {
            binding = FragmentObdgoProMeterMianBinding.inflate(getLayoutInflater());
            headerBinding = binding.header;
            // The header's back click and VCI click are objects chosen by a type code (5 and 1)
            // with this fragment passed in.
            headerBinding.setBackClick(new BackPressOrDialogAction(5, this));
            headerBinding.setVciClick(new TypedClickHandler(1, this));
            bindMeterEntries();
        }
        return binding.getRoot();
    }

    @Override
    public final void prepareView() {
        // ImmersionBar fits the status bar above the header's title bar.
        ImmersionBar.with(this).titleBar(headerBinding.titleBar).init();
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateCarInfo();
        // Passing null works because onVciEvent reads only JNIConstant.VciStatus, not its
        // argument.
        onVciEvent(null);
    }

    public final void updateCarInfo() {
        Garage garage = GarageManager.instance.currentGarage;
        // A saved car is shown only while a user is logged in; otherwise the header invites adding
        // a car.
        if (garage != null && UserUtils.isLogin()) {
            // Year, brand and model joined by spaces, e.g. "2015 Audi A4".
            headerBinding.carName.setText(String.format("%s %s %s", garage.getYear(), garage.getCarbrand(), garage.getModel()));
        } else {
            headerBinding.carName.setText(R.string.addcar);
        }
    }

    @Override
    public final void onVciEvent(Vci vci) {
        // Status 0 shows the not-connected icon; any other value shows the connected one.
        headerBinding.vciStatus.setImageResource(JNIConstant.VciStatus == 0 ? R.drawable.ic_vci_no : R.drawable.ic_vci_ok);
    }

    /** The meters of the tab, each opening its screen. */
    public final void bindMeterEntries() {
        // ids and screens are parallel arrays: the entry at index i opens the screen at the same
        // index, so both must stay in the same order and length.
        int[] ids = {R.id.meter_acc, R.id.meter_fuel, R.id.meter_dark, R.id.meter_light, R.id.meter_number};
        Class<?>[] screens = {com.syvilio.tabscanap.activity.obdgopro.ProAccChooseActivity.class,
                com.syvilio.tabscanap.activity.obdgopro.ProFuelConsumptionActivity.class,
                com.syvilio.tabscanap.activity.obdgopro.ProMeterDarkActivity.class,
                com.syvilio.tabscanap.activity.obdgopro.ProMeterLightActivity.class,
                com.syvilio.tabscanap.activity.obdgopro.ProMeterNumberActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // Copied into a local so the lambda captures this iteration's screen.
            Class<?> screen = screens[i];
            binding.getRoot().findViewById(ids[i]).setOnClickListener(v -> startActivity(new android.content.Intent(getContext(), screen)));
        }
    }
}
