/*
 * Main screen with four bottom tabs (diagnose, meter, report, mine) hosted in a FragmentTabHost.
 * initData builds the tabs from tabInfoList, then loads the stored garages into GarageManager. It
 * resets ReportListManager's paging and list when the current vehicle's VIN differs from the one
 * last recorded. Back moves the whole task to the background instead of closing it.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.text.TextUtils;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.syvilio.tabscanap.bean.normal.Maintabinfo;
import com.syvilio.tabscanap.database.Garage;
import com.syvilio.tabscanap.databinding.ActObdgoProMainBinding;
import com.syvilio.tabscanap.fragment.obdgopro.ProIndexMain2Fragment;
import com.syvilio.tabscanap.fragment.obdgopro.ProMeterMainFragment;
import com.syvilio.tabscanap.fragment.obdgopro.ProMineMainFragment;
import com.syvilio.tabscanap.fragment.obdgopro.ProReportMainFragment;
import com.syvilio.tabscanap.util.GarageUtils;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;
import app.data2.GarageManager;
import app.data2.ReportListManager;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class ProMainActivity extends HiltWelcomeActivityBase {
    /**
     * Entry order is tab order; each entry holds the title, the top icon and the fragment class.
     */
    public final ArrayList<Maintabinfo> tabInfoList = new ArrayList<>();

    public ActObdgoProMainBinding binding;

    @Override
    public final View inflateContentView() {
        if (binding == null) {
            binding = ActObdgoProMainBinding.inflate(getLayoutInflater());
        }
        return binding.getRoot();
    }

    @Override
    public final void initData() {
        tabInfoList.add(new Maintabinfo(ResUtils.getString(R.string.main_diagnose), R.drawable.ic_obdgo_pro_bottom_home, ProIndexMain2Fragment.class));
        tabInfoList.add(new Maintabinfo(ResUtils.getString(R.string.meter), R.drawable.ic_obdgo_pro_bottom_meter, ProMeterMainFragment.class));
        tabInfoList.add(new Maintabinfo(ResUtils.getString(R.string.main_report), R.drawable.ic_obdgo_pro_bottom_report, ProReportMainFragment.class));
        tabInfoList.add(new Maintabinfo(ResUtils.getString(R.string.mine_title), R.drawable.ic_obdgo_pro_bottom_mine, ProMineMainFragment.class));
        // setup must come before addTab. It ties the host to the fragment manager and the
        // tab_content container.
        binding.tabHost.setup(this, getSupportFragmentManager(), R.id.tab_content);
        binding.tabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);
        for (int i = 0; i < tabInfoList.size(); i++) {
            Maintabinfo info = tabInfoList.get(i);
            // The localized title doubles as the tab tag, so two tabs with the same title text
            // would share a tag.
            TabHost.TabSpec spec = binding.tabHost.newTabSpec(info.titleResId);
            View view = View.inflate(this, R.layout.tabindicator_main_obdgo_pro, null);
            TextView textView = view.findViewById(R.id.tab_title);
            textView.setText(info.titleResId);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, info.topResId, 0, 0);
            spec.setIndicator(view);
            // The tab host creates the fragment from the class when the tab is first shown.
            binding.tabHost.addTab(spec, info.clz, null);
        }
        GarageManager garageManager = GarageManager.instance;
        // Current garage and garage list are loaded from storage before refreshGarages runs.
        garageManager.currentGarage = GarageUtils.getCurrentGarage();
        garageManager.garages = GarageUtils.getGarages();
        garageManager.refreshGarages(false);
        // Reset the report list when the current vehicle changes
        ReportListManager reportListManager = ReportListManager.instance;
        Garage garage = garageManager.currentGarage;
        // Same list object as in the manager, so clear() below empties the manager's reports.
        ArrayList<?> reports = reportListManager.reports;
        if (garage != null) {
            String vin = garage.getVin();
            // TextUtils.equals treats two nulls as equal, so a null VIN after a null vehicleVin is
            // not a change.
            boolean changed = !TextUtils.equals(vin, reportListManager.vehicleVin);
            // The new VIN is stored before the check result is used. For example, stored "A" and
            // current "B" gives changed true, page 0 and an emptied list.
            reportListManager.vehicleVin = vin;
            if (changed) {
                reportListManager.page = 0;
                reports.clear();
            }
        } else {
            // Without a garage, "" is stored. A stored null counts as a change here, since
            // TextUtils.equals("", null) is false, so the first pass also resets.
            boolean changed = !TextUtils.equals("", reportListManager.vehicleVin);
            reportListManager.vehicleVin = "";
            if (changed) {
                reportListManager.page = 0;
                reports.clear();
            }
        }
    }

    @Override
    public final void showLoadingDialog() {
        ImmersionBar helper = ImmersionBar.with(this);
        // 3: both bars (status 1 + navigation 2) hidden
        helper.hideBar(BarHide.FLAG_HIDE_BAR);
        helper.init();
    }

    @Override
    public final void onBackPressed() {
        // The activity is not finished, so its tabs and state survive; true lets this work even
        // when it is not the task's root.
        moveTaskToBack(true);
    }
}
