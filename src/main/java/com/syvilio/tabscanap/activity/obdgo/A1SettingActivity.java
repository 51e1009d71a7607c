/*
 * Shows the settings screen: the Bluetooth adapter status, the chosen search engine and a two-way
 * unit switch, plus rows that open other screens. The status text is read from the shared
 * JNIConstant.VciStatus flag in initData and again each time onVciStatusChanged fires. The search
 * label is read from preferences again on every onResume, so it reflects changes made on the
 * search-engine screen. The unit switch writes both the preference and the static
 * UnitManager.unitType, then redraws through updateUnitView; showBluetoothDialog and
 * onVciStatusChanged share one bluetoothFragment instance.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syvilio.tabscanap.bean.enumeration.UnitType;
import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.fragment.obdgo.A1BluetoothFragment;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UnitManager;
import com.syvilio.tabscanobdpro.R;

import outline.RoundedOutlineProvider;

public class A1SettingActivity extends A1BlueBaseActivity {
    @BindView(R.id.status_search)
    TextView statusSearch;
    @BindView(R.id.status_bt)
    TextView statusBt;
    @BindView(R.id.unit_lay)
    LinearLayout unitLayout;
    @BindView(R.id.unit_me)
    TextView unitME;
    @BindView(R.id.unit_en)
    TextView unitEN;
    /**
     * Created on the first call to showBluetoothDialog and reused after that; onVciStatusChanged
     * dismisses it once the adapter connects.
     */
    public A1BluetoothFragment bluetoothFragment;

    @Override
    public void initData() {
        setAppTitle(R.string.setting);
        // Only VciStatus 1 counts as connected; any other value, including 0, shows the
        // disconnected label.
        statusBt.setText(ResUtils.getString(JNIConstant.VciStatus == 1 ? R.string.vci_blue_connect : R.string.vci_blue_disconnect));
        updateUnitView();
    }

    /**
     * Returns false, so the long press on setting_bt is reported as not consumed and has no other
     * effect here.
     */
    @OnLongClick({R.id.setting_bt})
    public boolean clearBt(View view) {
        return false;
    }

    @Override
    public void onVciStatusChanged(Vci vci) {
        statusBt.setText(ResUtils.getString(JNIConstant.VciStatus == 1 ? R.string.vci_blue_connect : R.string.vci_blue_disconnect));
        // On connect, the dialog is dismissed and the success toast is shown only if the fragment
        // is currently attached, so a status change with no dialog open just updates the label.
        if (JNIConstant.VciStatus == 1) {
            if (bluetoothFragment != null && bluetoothFragment.isAdded()) {
                bluetoothFragment.dismiss();
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show(View.inflate(this, R.layout.toast_blue_success, null));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Defaults to google when nothing is stored. Matching ignores case, and a value other than
        // the three known names leaves the label unchanged.
        String stringEncrypt = SPUtils.getInstance().getString("s_setting_search", "google");
        if (stringEncrypt.equalsIgnoreCase("Bing")) {
            statusSearch.setText(ResUtils.getString(R.string.bing));
        } else if (stringEncrypt.equalsIgnoreCase("google")) {
            statusSearch.setText(ResUtils.getString(R.string.tabscan_setting_search_google));
        } else if (stringEncrypt.equalsIgnoreCase("yahoo")) {
            statusSearch.setText(ResUtils.getString(R.string.tabscan_setting_search_yahu));
        }
    }

    @OnClick({R.id.setting_unit, R.id.setting_search, R.id.setting_about, R.id.setting_update, R.id.setting_bt, R.id.setting_analyze})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_unit:
                // Flips between the two unit types: metric becomes English and anything else
                // becomes metric. The enum name is saved under s_setting_unit and the static field
                // is set as well, so other code that reads UnitManager sees the change without
                // reloading preferences.
                if (UnitType.TYPE_ME.equals(UnitManager.unitType)) {
                    SPUtils.getInstance().put("s_setting_unit", UnitType.TYPE_EN.name());
                    UnitManager.unitType = UnitType.TYPE_EN;
                } else {
                    SPUtils.getInstance().put("s_setting_unit", UnitType.TYPE_ME.name());
                    UnitManager.unitType = UnitType.TYPE_ME;
                }
                updateUnitView();
                break;
            case R.id.setting_bt:
                // Status 0 opens the connect flow; every other value, not just 1, opens the
                // adapter details screen.
                if (JNIConstant.VciStatus == 0) {
                    openActivity(A1OBDConnectActivity.class, false);
                } else {
                    openActivity(A1MyVciActivity.class, false);
                }
                break;
            case R.id.setting_search://搜索引擎
                openActivity(A1SearchEnginesActivity.class, false);
                break;
            case R.id.setting_update://软件更新
                openActivity(A1AppUpdateActivity.class, false);
                break;
            case R.id.setting_about://关于
                openActivity(A1AboutActivity.class, false);
                break;
            case R.id.setting_analyze://数据统计
                openActivity(A1AnalyzeActivity.class, false);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_a1_setting;
    }

    @Override
    public void showBluetoothDialog() {
        hideTopRight();
        // Reuses the same fragment on later calls, so onVciStatusChanged can find and dismiss the
        // one that is showing.
        if (bluetoothFragment == null) {
            bluetoothFragment = new A1BluetoothFragment();
        }
        bluetoothFragment.show(getSupportFragmentManager(), "Bluetooth");
    }

    public void updateUnitView() {
        View layout = unitLayout;
        // Clips the switch container to a rounded outline with a 3 dp corner radius, so the
        // coloured segment cannot draw past the corners.
        float radius = ResUtils.dp2px(3);
        layout.setClipToOutline(true);
        layout.setOutlineProvider(new RoundedOutlineProvider(radius));
        // The selected segment gets white text on a1_blue, and the other gets grey text with
        // background 0, which is fully transparent. Anything other than TYPE_EN is drawn as
        // metric.
        if (UnitType.TYPE_EN.equals(UnitManager.getUnitType())) {
            unitEN.setTextColor(ResUtils.getColor(R.color.white));
            unitEN.setBackgroundColor(ResUtils.getColor(R.color.a1_blue));
            unitME.setTextColor(ResUtils.getColor(R.color.color_grey6));
            unitME.setBackgroundColor(0);
        } else {
            unitME.setTextColor(ResUtils.getColor(R.color.white));
            unitME.setBackgroundColor(ResUtils.getColor(R.color.a1_blue));
            unitEN.setTextColor(ResUtils.getColor(R.color.color_grey6));
            unitEN.setBackgroundColor(0);
        }
    }
}
