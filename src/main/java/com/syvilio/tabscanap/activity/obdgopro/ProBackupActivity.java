/*
 * Shows the stored backups for one vehicle and starts creating a new backup. initData fills
 * BackendApi from the intent, registers a loading listener with VehicleSelector and a list
 * listener with BackupListLoader, then requests backups for the car's frame number. The loader's
 * callbacks fill, refresh or hide the list. addBackup checks vehicle info, login and connection
 * before it builds a coding bean. onDestroy removes both listeners from the singletons.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity;
import com.syvilio.tabscanap.adapter.obdgopro.BackupListAdapter;
import com.syvilio.tabscanap.bean.intent.ProGoodsIntent;
import com.syvilio.tabscanap.bean.net.CarBackup;
import com.syvilio.tabscanap.bean.normal.CodingDiagBean;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.widget.simplecustom.NoScrollManager;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;

import app.coding2.ActivityNavigator;
import app.coding2.CodingDiagHelper;
import callback.CdispEventListener;
import app.data2.BackupListLoader;
import app.data2.VehicleSelector;
import dialog.BaseDialog;
import ui.BackupListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the car backups for the vehicle carried in the "ProGoodsIntent" extra. The goods and the
 * car info live in static fields of BackendApi, which addBackup and ProCodingHelpActivity read.
 */
public class ProBackupActivity extends A1BaseActivity {
    /**
     * Holds the loader's list exactly as it was received, and is replaced on each
     * onBackupListChanged.
     */
    public List<CarBackup> backups;

    /**
     * Created on the first non-empty result. Later results reuse it and only swap its backups
     * field.
     */
    public BackupListAdapter backupListAdapter;

    public BaseDialog dialog;

    @BindView(R.id.back_list)
    RecyclerView backList;

    @BindView(R.id.backup_end)
    TextView backupEnd;

    @BindView(R.id.backup_hint)
    TextView backupHint;

    @BindView(R.id.header_right)
    RelativeLayout headerRight;

    @BindView(R.id.iv_header_left)
    ImageView ivLeft;
    /**
     * Shows and hides the loading overlay while VehicleSelector is working, for example during the
     * loadBrands call that addBackup can trigger.
     */
    public final CdispEventListener statusListener = new CdispEventListener() {
        @Override
        public final void onLoadEnd() {
            ProBackupActivity.this.hideLoading();
        }

        @Override
        public final void onLoadStart() {
            ProBackupActivity.this.showLoading();
        }
    };

    /**
     * Handed to BackupListAdapter as the callback for every row.
     */
    public final BackupActionListener backupActionListener = new BackupActionListener(this);
    public final BackupListCallback backupListener = new BackupListCallback() {
        @Override
        public final void onDeleteSuccess() {
            // A reload requests the list again using the frame number currently held in BackendApi.goodsCar.
            BackupListLoader.InstanceHolder.instance.loadBackups(BackendApi.goodsCar.getFrameNumber());
        }

        @Override
        public final void onBackupListError(String str) {
            // An error puts the screen in the same state as an empty list: the list and hint are
            // gone (8 is View.GONE) and the no_backup text is shown.
            ProBackupActivity.this.hideLoading();
            ProBackupActivity.this.backupEnd.setText(ResUtils.getString(R.string.no_backup));
            ProBackupActivity.this.backList.setVisibility(8);
            ProBackupActivity.this.backupHint.setVisibility(8);
        }

        @Override
        public final void onBackupListChanged() {
            ProBackupActivity activity = ProBackupActivity.this;
            activity.hideLoading();
            // The list is read from the loader each time, because this callback carries no data.
            ArrayList arrayList = BackupListLoader.InstanceHolder.instance.backups;
            activity.backups = arrayList;
            List<CarBackup> list = activity.backups;
            // Both null and an empty list drop through to the no-backup state at the bottom.
            if (list != null && list.size() > 0) {
                // 0 is View.VISIBLE, so a non-empty result shows the list and the hint again after
                // an earlier empty or error state.
                activity.backList.setVisibility(0);
                activity.backupHint.setVisibility(0);
                activity.backupEnd.setText(ResUtils.getString(R.string.backup_max_hint));
                // The first time, the adapter and layout manager are created and attached, and the
                // method returns before the reuse branch.
                if (activity.backupListAdapter == null) {
                    activity.backupListAdapter = new BackupListAdapter(activity.backups, activity.backupActionListener);
                    activity.backList.setLayoutManager(new NoScrollManager(activity));
                    activity.backList.setAdapter(activity.backupListAdapter);
                    return;
                }
                BackupListAdapter backupListAdapter = activity.backupListAdapter;
                // The new list is assigned before notifyDataSetChanged, because the adapter keeps
                // its own reference and would otherwise redraw the old list.
                backupListAdapter.backups = activity.backups;
                backupListAdapter.notifyDataSetChanged();
                return;
            }
            activity.backupEnd.setText(ResUtils.getString(R.string.no_backup));
            activity.backList.setVisibility(8);
            activity.backupHint.setVisibility(8);
        }

        @Override
        public final void onDeleteError() {
            // Unlike onDeleteSuccess, this path does not reload the list, so the rows stay as they
            // were.
            ProBackupActivity.this.hideLoading();
            // The value read here is not used.
            int flag = AppConstants.initFlag;
        }
    };
    @BindView(R.id.tv_header_title1)
    TextView titleTv2;

    /**
     * The ids come from the binding, which wires the add_backup view to this method.
     */
    @OnClick
    public void addBackup() {
        VehicleSelector vehicleSelector = VehicleSelector.INSTANCE;
        // With no vehicle info, the method only starts loadBrands and nothing else; a later tap
        // runs the remaining checks.
        if (TextUtils.isEmpty(vehicleSelector.getInfo())) {
            vehicleSelector.loadBrands();
        } else if (ActivityNavigator.navigateToLoginIfNeeded() || ActivityNavigator.startConnectIfDisconnected()) {
            // Login or a device connection is still needed first.
        } else {
            // The bean is built from the BackendApi values that initData set, so it depends on
            // initData having returned past its null check.
            CodingDiagBean createCodingBean = CodingDiagHelper.createCodingBean(BackendApi.goodsCar, BackendApi.goods);
            // The enter type and the coding and start-diagnosis flags are set before the bean goes
            // to downloadOrStartCoding.
            createCodingBean.setEnterType(301);
            createCodingBean.setCodingOp(true);
            createCodingBean.setStartDiag(true);
            CodingDiagHelper.downloadOrStartCoding(createCodingBean);
        }
    }

    @Override
    public final void initData() {
        // The cast result is null when the extra is absent.
        ProGoodsIntent proGoodsIntent = (ProGoodsIntent) getIntent().getSerializableExtra("ProGoodsIntent");
        // BackendApi.goodsIntent is assigned before the null check, so a missing extra clears it. An early return
        // leaves BackendApi.goods and BackendApi.goodsCar holding their earlier values and registers no listeners.
        BackendApi.goodsIntent = proGoodsIntent;
        if (proGoodsIntent == null) {
            return;
        }
        BackendApi.goods = proGoodsIntent.getGoods();
        BackendApi.goodsCar = BackendApi.goodsIntent.getCarInfo();
        // The header shows the car info as its title; the frame number gets a second line only
        // when it is non-empty.
        setTitleText(BackendApi.goodsCar.getInfo());
        this.ivLeft.setImageResource(R.drawable.ic_a1_top_back);
        // 8 is View.GONE, so the right-hand header area takes up no space.
        this.headerRight.setVisibility(8);
        if (TextUtils.isEmpty(BackendApi.goodsCar.getFrameNumber())) {
            this.titleTv2.setVisibility(8);
        } else {
            this.titleTv2.setVisibility(0);
            this.titleTv2.setText(BackendApi.goodsCar.getFrameNumber());
        }
        // Both listeners are registered before loadBackups, so the first result and any loading
        // events reach this screen.
        VehicleSelector.INSTANCE.addListener(this.statusListener);
        BackupListLoader backupListLoader = BackupListLoader.InstanceHolder.instance;
        backupListLoader.addListener(this.backupListener);
        // An empty frame number is still passed on unchanged.
        backupListLoader.loadBackups(BackendApi.goodsCar.getFrameNumber());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.act_obdgo_pro_backup;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both are singletons that outlive the activity, so leaving the listeners registered would
        // keep calling into a destroyed screen.
        VehicleSelector.INSTANCE.removeListener(this.statusListener);
        BackupListLoader.InstanceHolder.instance.removeListener(this.backupListener);
    }

    public static final int defaultValue = 0;

    /** What the backup rows hand their restore and delete confirmations to. */
    public static final class BackupActionListener implements BackupListAdapter.BackupActionCallback {
        /**
         * Set once by the field initializer, so it always refers to the activity that created it.
         */
        public final ProBackupActivity activity;

        public BackupActionListener(ProBackupActivity activity) {
            this.activity = activity;
        }
    }
}
