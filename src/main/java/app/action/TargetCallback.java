/*
 * Gathers many small callbacks into one class holding a kind code and an untyped target, both set
 * at construction. Each callback casts the target to the type it needs, so an instance works only
 * for the callback that matches its target. subscribe and onOk also branch on kind: subscribe
 * feeds a report, a permission result or VIN-based report extras to an emitter, and onOk opens a
 * permission screen or an update screen. The other callbacks fill a car list from a level-id
 * database, store the Crashlytics native component, copy a Task outcome into a
 * TaskCompletionSource, cancel an input dialog, answer an expert list, or show an export menu.
 */
package app.action;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.callback.EmitterConsumer;

import dialog.BaseDialog;

import com.blankj.utilcode.util.CloseUtils;
import com.syvilio.tabscanap.activity.custom.AutoDiagActivity;
import com.syvilio.tabscanap.activity.insure.InsureOBDReportDetailActivity;
import com.syvilio.tabscanap.activity.normal.BlueBaseActivity;
import com.syvilio.tabscanap.activity.normal.VciActivity;
import com.syvilio.tabscanap.activity.obdgo.A1BlueBaseActivity;
import com.syvilio.tabscanap.activity.obdgo.A1VciUpdateActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProDispDiagReportActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProExpertListActivity;
import com.syvilio.tabscanap.adapter.obdgopro.ProExpertListItemAdapter;
import com.syvilio.tabscanap.bean.diag.CDispListExpertEvent;
import com.syvilio.tabscanap.bean.net.ReportAdditional;
import com.syvilio.tabscanap.bean.net.ReportBean;
import com.syvilio.tabscanap.bean.net.VinGetBean;
import com.syvilio.tabscanap.database.DaoMaster;
import com.syvilio.tabscanap.database.LevelIdToCar;
import com.syvilio.tabscanap.database.LevelIdToCarDao;
import com.syvilio.tabscanap.fragment.obdgopro.ProOBDDiagFragment;
import com.syvilio.tabscanap.util.PermissionIntentBuilder;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.ReportCallback;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.VersionUtils;
import com.syvilio.tabscanap.util.VinReportQuery;
import com.syvilio.tabscanap.widget.hardcustom.AppTitleBar;
import com.syvilio.tabscanobdpro.R;

import crashnative.NativeComponent;
import crashnative.NativeComponentHolder;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import app.dialog.ExitConfirmDialog;

import export.ExportType;

import popup.ExportMenuPopup;

import app.fenvitec.dialog.DisplacementInputDialog;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.query.QueryBuilder;

import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import tasks.Continuation;
import tasks.Task;
import tasks.TaskCompletionSource;

import toast.ToastUtils2;

/**
 * Groups several small callbacks; the kind index and the target object select the behaviour.
 */
public final class TargetCallback implements VinReportQuery.ResultListener,
        ObservableOnSubscribe, ExitConfirmDialog.OkListener,
        BaseDialog.ConfirmCallback, AppTitleBar.OnRightClickListener, ProExpertListItemAdapter.ItemListener,
        BaseDialog.CancelListener, Deferred.DeferredHandler, Continuation {
    /**
     * Read only by subscribe (cases 1 and 3) and onOk (cases 2 and 4); every other callback
     * ignores it.
     */
    public final int kind;
    /**
     * Cast on each call, so a target of the wrong class fails with ClassCastException only when
     * the callback first runs.
     */
    public final Object target;

    public TargetCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Any kind other than 1 or 3, for example 2, falls to default and needs a ReportBean
        // target.
        switch (kind) {
            case 1:
                InsureOBDReportDetailActivity.emitReport((InsureOBDReportDetailActivity) target, emitter);
                return;
            case 3:
                ((VciActivity) target).permissionRequester.request(VciActivity.PERMISSIONS).subscribe(new EmitterConsumer(emitter));
                return;
            default:
                ReportBean reportBean = (ReportBean) target;
                String vin = reportBean.getVehicle_vin();
                // TextUtils.isEmpty covers null too, so a report without a VIN completes with no
                // extras attached.
                if (TextUtils.isEmpty(vin)) {
                    emitter.onComplete();
                } else {
                    ReportAdditional reportAdditional = VersionUtils.cachedAdditional;
                    // The cached extras are reused only when their VIN matches ignoring case, e.g.
                    // "wba123" matches a cached "WBA123". Otherwise the emitter goes to
                    // ReportCallback, and this branch returns without signalling it.
                    if (reportAdditional == null || !vin.equalsIgnoreCase(reportAdditional.getVin())) {
                        VinReportQuery.query(vin, new ReportCallback(reportBean, vin, emitter));
                    } else {
                        reportBean.setAdditional(VersionUtils.cachedAdditional);
                        emitter.onComplete();
                    }
                }
                return;
        }
    }

    @Override
    public final void onResult(VinGetBean.ResultBean bean) {
        AutoDiagActivity activity = (AutoDiagActivity) target;
        ArrayList carList = activity.carList;
        // Cleared first, so a failed lookup leaves the list empty rather than showing the previous
        // vehicle's cars.
        carList.clear();
        // Only a missing bean or empty LevelId counts as failure: it clears the stored VIN and
        // shows the autovin_fail toast. A query that finds no rows keeps the VIN and shows no
        // toast.
        if (bean != null && !TextUtils.isEmpty(bean.LevelId)) {
            String levelId = bean.LevelId;
            // The level-id database is opened for each result and closed right after the query,
            // before the rows are used.
            SQLiteDatabase database = DatabaseHelper.openDatabase("levelidtocar.db");
            QueryBuilder<LevelIdToCar> queryBuilder = new DaoMaster(database).newSession().getLevelIdToCarDao().queryBuilder();
            queryBuilder.where(LevelIdToCarDao.Properties.Levelid.eq(levelId));
            List<LevelIdToCar> list = queryBuilder.build().list();
            CloseUtils.closeIO(database);
            if (list != null && list.size() > 0) {
                carList.addAll(list);
            }
        } else {
            activity.vin = "";
            ResUtils.showToast(R.string.autovin_fail);
        }
        // Called on every path, so the screen also redraws when the list was emptied.
        activity.refreshCarList();
    }

    @Override
    public final void handle(Provider provider) {
        NativeComponentHolder holder = (NativeComponentHolder) target;
        // Level 3 is Log.DEBUG; the message is written only when that tag allows debug output.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        NativeComponent crashlyticsNativeComponent = (NativeComponent) provider.get();
        holder.component.set(crashlyticsNativeComponent);
    }

    @Override
    public final Object then(Task task) {
        // Relays a finished task into the source: a success passes its result, even null, and a
        // failure passes its exception. requireNonNull throws NullPointerException if a failed
        // task carries no exception, so null never reaches setException. The continuation itself
        // returns null.
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) target;
        if (task.isSuccessful()) {
            taskCompletionSource.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            taskCompletionSource.setException(exception);
        }
        return null;
    }

    @Override
    public final void onCancel() {
        DisplacementInputDialog displacementInputDialog = (DisplacementInputDialog) target;
        // The dialog is dismissed before its listener hears of the cancel.
        displacementInputDialog.dismiss();
        displacementInputDialog.listener.cancel();
    }

    @Override
    public final void onOk() {
        // Kind 2 expects a BlueBaseActivity, kind 4 an A1BlueBaseActivity, and any other kind,
        // such as 0, a ProOBDDiagFragment.
        switch (kind) {
            case 2: {
                BlueBaseActivity activity = (BlueBaseActivity) target;
                // If starting the built intent throws for any reason, such as
                // ActivityNotFoundException, the error is printed and a location-permission toast
                // is shown instead.
                try {
                    activity.startActivity(new PermissionIntentBuilder(activity).buildIntent());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils2.show(ResUtils.getString(R.string.permission_location));
                }
                return;
            }
            case 4: {
                A1BlueBaseActivity activity = (A1BlueBaseActivity) target;
                try {
                    activity.startActivity(new PermissionIntentBuilder(activity).buildIntent());
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils2.show(ResUtils.getString(R.string.permission_location));
                }
                return;
            }
            default:
                ((ProOBDDiagFragment) target).startActivityThenFinish(A1VciUpdateActivity.class, false);
                return;
        }
    }

    @Override
    public final void onConfirm() {
        // Does exactly what onOk does, branching on the same kind values.
        onOk();
    }

    /** A row of the expert list answers the engine with its own back flag. */
    @Override
    public final void onItemClick(CDispListExpertEvent.ListExpertItem item) {
        ProExpertListActivity activity = (ProExpertListActivity) target;
        // The flag is set before lockAndSignalAll, so whatever that call wakes already sees the
        // clicked item's value.
        activity.expertEvent.setBackFlag(item.getItemBackFlag());
        activity.expertEvent.lockAndSignalAll();
    }

    @Override
    public final void onRightClick(View view) {
        ProDispDiagReportActivity proDispDiagReportActivity = (ProDispDiagReportActivity) target;
        // The menu offers two entries, PHOTO and PDF, each carrying its ExportType value. The
        // activity is passed both as context and as the popup's third argument, and the popup
        // drops down from its anchorView at offsets 0, 0.
        ArrayList<ExportMenuPopup.ExportMenuItem> items = new ArrayList<>();
        items.add(new ExportMenuPopup.ExportMenuItem("PHOTO", ExportType.PHOTO.getValue()));
        items.add(new ExportMenuPopup.ExportMenuItem("PDF", ExportType.PDF.getValue()));
        new ExportMenuPopup(proDispDiagReportActivity, items, proDispDiagReportActivity).showAsDropDown(proDispDiagReportActivity.anchorView, 0, 0, 5);
    }
}
