/*
 * Shared callback object whose kind and target decide which of many listener roles it plays. Each
 * method casts target to the type it expects, so a mismatched pairing fails with
 * ClassCastException on the first call. Only onOk, subscribe and showAppraise read kind; the other
 * methods assume a single target type. The roles cover dialog and title-bar actions, database
 * cleanup, event-store maintenance, task forwarding and car selection, and the methods share no
 * state beyond the two final fields.
 */
package app.click;

import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.DeferredUiTask;

import com.syvilio.tabscanap.activity.custom.LocalDiagActivity;
import com.syvilio.tabscanap.activity.insure.InsureDiagSelectActivity;
import com.syvilio.tabscanap.activity.insure.InsureReportDetailActivity;
import com.syvilio.tabscanap.activity.normal.BlueBaseActivity;
import com.syvilio.tabscanap.activity.normal.VciActivity;
import com.syvilio.tabscanap.activity.obdgo.A1BlueBaseActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProAppraiseListActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProDispDiagTroubleActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProMultiActionTask;
import com.syvilio.tabscanap.adapter.normal.LocalDiagAdapter;
import com.syvilio.tabscanap.adapter.obdgopro.ProAppraiseAdapter;
import com.syvilio.tabscanap.adapter.obdgopro.ProDiagSelectItemAdapter;
import com.syvilio.tabscanap.adapter.obdgopro.ProFaqTypeAdapter;
import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanap.bean.net.GoodsAppraise;
import com.syvilio.tabscanap.bean.net.ProBrand;
import com.syvilio.tabscanap.database.LocalCar;
import com.syvilio.tabscanap.database.SoftwareProductVersion;
import com.syvilio.tabscanap.database.SoftwareProductVersionDao;
import com.syvilio.tabscanap.dialog.SelectCarDialog;
import com.syvilio.tabscanap.dialog.obdgopro.ProBrandSelectDialog;
import com.syvilio.tabscanap.dialog.obdgopro.ProCodingAppraiseDialog;
import com.syvilio.tabscanap.fragment.obdgopro.ProCodingAllFragment;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.ActivityStack;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.widget.hardcustom.AppTitleBar;
import com.syvilio.tabscanap.widget.hardcustom.MyAppTitle;
import com.syvilio.tabscanobdpro.R;

import dialog.BaseDialog;
import app.coding2.CarLauncher;
import app.data2.VehicleSelector;
import app.dialog.ExitConfirmDialog;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import repository.EventRepository;
import app.event.EventStoreAction;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import app.fenvitec.dialog.DisplacementInputDialog;
import popup.CarInfoPopup;
import org.greenrobot.greendao.query.QueryBuilder;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import tasks.Task;
import app.tasks.TaskCallback;
import tasks.TaskCompletionSource;


import java.util.Objects;

public final class SwitchCallbacks implements MyAppTitle.OnLeftClickListener, LocalDiagAdapter.OnDiagnoseListener, ExitConfirmDialog.OkListener, ObservableOnSubscribe, BaseDialog.ConfirmCallback, BaseDialog.InputCallback, ProAppraiseAdapter.OnAppraiseListener, ProDiagSelectItemAdapter.OnItemActionListener, AppTitleBar.OnTitleClickListener, SearchView.OnCloseListener, CarInfoPopup.CarSelectListener, BaseDialog.CancelCallback, BaseDialog.DismissCallback, ProFaqTypeAdapter.OnTypeListener, SynchronizationGuard.CriticalSection, EventRepository.QueryCallback, TaskCallback {
    public final int kind;
    /**
     * Receiver of every action; its required type depends on which interface method will be
     * called.
     */
    public final Object target;

    public SwitchCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores kind; the title's left button acts like the back key on the trouble-display
     * activity.
     */
    @Override
    public void onLeftClick(View view) {
        ((ProDispDiagTroubleActivity) this.target).onBackPressed();
    }

    // The base dialog's confirm button calls onConfirm; it does what onOk does.
    @Override
    public void onConfirm() {
        onOk();
    }

    @Override
    public void onOk() {
        // Kind 2 closes the insurance selection screen; kinds 4 and 5 and every other kind open
        // the system location settings, each from the activity type it expects.
        switch (this.kind) {
            case 2:
                ((InsureDiagSelectActivity) this.target).finish();
                return;
            case 4:
                ((BlueBaseActivity) this.target).startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            case 5:
                ((VciActivity) this.target).startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            default:
                ((A1BlueBaseActivity) this.target).startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
        }
    }

    /**
     * Ignores kind and closes the dialog held as target.
     */
    @Override
    public void dismissDialog() {
        ((BaseDialog) this.target).dismiss();
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        // Kind 3 hands the emitter to the report query; any other kind treats target as a serial
        // code and deletes every SoftwareProductVersion row with that SnCode, without using the
        // emitter.
        switch (this.kind) {
            case 3:
                InsureReportDetailActivity.queryReport((InsureReportDetailActivity) this.target, emitter);
                return;
            default:
                QueryBuilder<SoftwareProductVersion> query = DatabaseHelper.getInstance().getSoftwareProductVersionDao().queryBuilder();
                query.where(SoftwareProductVersionDao.Properties.SnCode.eq((String) this.target));
                // greenDAO's delete-without-detach removes the rows but leaves any cached entities
                // for them in the DAO's identity scope.
                query.buildDelete().executeDeleteWithoutDetachingEntities();
                return;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Walks every remaining cursor row, reads column 0 as an int and column 1 as a string, and
        // records each row as a dropped event with reason MESSAGE_TOO_OLD; the result is always
        // null.
        SQLiteEventStore repository = (SQLiteEventStore) this.target;
        Cursor cursor = (Cursor) obj;
        while (true) {
            if (!cursor.moveToNext()) {
                break;
            }
            int i = cursor.getInt(0);
            repository.recordLogEventDropped(i, LogEventDropped.Reason.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    @Override
    public Object execute() {
        // Runs the wrapped action inside the guard's critical section and returns its value
        // unchanged.
        return ((EventStoreAction) this.target).perform();
    }

    @Override
    public void onInput(String result) {
        DisplacementInputDialog dialog = (DisplacementInputDialog) this.target;
        // Posted to the main looper before the input is handled, so when onInput runs on the main
        // thread the task executes only after this method returns.
        new Handler(Looper.getMainLooper()).post(new DeferredUiTask(dialog, 3));

        // TextUtils.isEmpty is true for null too, so a null or empty result cancels.
        if (TextUtils.isEmpty(result)) {
            dialog.listener.cancel();
        } else {
            try {
                // Double.valueOf accepts forms such as " 1.6 " or "1e3", giving 1.6 or 1000.0;
                // text such as "1,6" throws NumberFormatException and cancels instead.
                dialog.listener.confirm(Double.valueOf(result));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                dialog.listener.cancel();
            }
        }
    }

    @Override
    public void onDiagnoseTypeSelected(int index, LocalCar localCar) {
        // Maps the selected index onto the global JNIConstant.DiagnoseType: 2 gives 3, 3 gives 4
        // and 5 gives 1. Index 4 or any other index keeps the previous value, and the car opens in
        // every case.
        switch (index) {
            case 2:
                JNIConstant.DiagnoseType = 3;
                break;
            case 3:
                JNIConstant.DiagnoseType = 4;
                break;
            case 4:
            default:
                break;
            case 5:
                JNIConstant.DiagnoseType = 1;
                break;
        }
        CarLauncher.openCar(localCar, true);
    }

    @Override
    public void showAppraise(GoodsAppraise goodsAppraise) {
        // Kind 7 uses the activity and every other kind uses the fragment. The dialog is created
        // once and reused; each call binds the appraisal it shows.
        switch (this.kind) {
            case 7:
                ProAppraiseListActivity activity = (ProAppraiseListActivity) this.target;
                ProCodingAppraiseDialog dialog = activity.appraiseDialog;
                if (dialog == null) {
                    activity.appraiseDialog = new ProCodingAppraiseDialog(activity, goodsAppraise);
                    activity.appraiseDialog.setGravity(80);
                    activity.appraiseDialog.bindAppraise(goodsAppraise);
                } else {
                    dialog.bindAppraise(goodsAppraise);
                }
                activity.appraiseDialog.show();
                return;
            default:
                ProCodingAllFragment fragment = (ProCodingAllFragment) this.target;
                ProCodingAppraiseDialog dialog2 = fragment.appraiseDialog;
                if (dialog2 == null) {
                    fragment.appraiseDialog = new ProCodingAppraiseDialog(fragment.getContext(), goodsAppraise);
                    fragment.appraiseDialog.setGravity(80);
                    fragment.appraiseDialog.bindAppraise(goodsAppraise);
                } else {
                    dialog2.bindAppraise(goodsAppraise);
                }
                fragment.appraiseDialog.show();
                return;
        }
    }

    @Override
    public Object onTaskComplete(Task task) {
        // Copies the finished task's outcome into the completion source: its result on success,
        // otherwise its exception. A failed task with a null exception throws NullPointerException
        // from requireNonNull and leaves the source unset.
        TaskCompletionSource callback = (TaskCompletionSource) this.target;
        if (task.isSuccessful()) {
            callback.setResult(task.getResult());
            return null;
        }
        Exception exception = task.getException();
        Objects.requireNonNull(exception);
        callback.setException(exception);
        return null;
    }

    @Override
    public boolean onClose() {
        SelectCarDialog dialog = (SelectCarDialog) this.target;
        // Clearing the keyword and filtering again resets the car list; returning false lets
        // SearchView apply its default close behaviour.
        dialog.searchKeyword = "";
        dialog.filterCars();
        return false;
    }

    /**
     * Index 1 asks before deleting the car and index 2 loads it into the brand dialog's confirm
     * step. Any other positive index does nothing, and index 0 throws NullPointerException through
     * throw null.
     */
    public void handleCarAction(int index, CarInfo carInfo) {
        ProBrandSelectDialog.IndexPage page = (ProBrandSelectDialog.IndexPage) this.target;
        if (index == 0) {
            throw null;
        }
        switch (index - 1) {
            case 0:
                VehicleSelector selector = VehicleSelector.INSTANCE;
                // The prompt attaches to whichever activity ActivityStack reports as current;
                // cancel has no listener, and continue runs ProMultiActionTask kind 4 with the
                // selector and car.
                BaseDialog dialog = new BaseDialog(ActivityStack.getInstance().currentActivity());
                dialog.setContent(ResUtils.getString(R.string.delete_car));
                dialog.setNegativeButton(ResUtils.getString(R.string.cancel), null);
                dialog.setPositiveButton(ResUtils.getString(R.string._continue), new ProMultiActionTask(4, selector, carInfo));
                dialog.show();
                return;
            case 1:
                ProBrandSelectDialog brandDialog = page.dialog;
                // The confirm page is created once and hasVehicleInfo is set true only at
                // creation, so an existing page keeps whatever flag it already has.
                if (brandDialog.confirmPage == null) {
                    brandDialog.confirmPage = brandDialog.new ConfirmPage();
                    brandDialog.confirmPage.hasVehicleInfo = true;
                }
                // A fresh ProBrand replaces the previous selection on every call, so no field from
                // an earlier car carries over; the frame number fills both the brand's VIN and the
                // dialog's vin.
                brandDialog.brand = new ProBrand();
                brandDialog.brand.setBrandId(carInfo.getBrandId());
                brandDialog.brand.setBrandName(carInfo.getBrand());
                brandDialog.brand.setModelId(carInfo.getCarModeId());
                brandDialog.brand.setModel(carInfo.getCarMode());
                brandDialog.brand.setYearId(carInfo.getYearId());
                brandDialog.brand.setYear(carInfo.getYear());
                brandDialog.brand.setBrandIdent(carInfo.getBrandIdent());
                brandDialog.brand.setVersionId(carInfo.getVersionId());
                brandDialog.brand.setNewVersionId(carInfo.getNewVersionId());
                brandDialog.brand.setSoftwareId(carInfo.getSoftwareId());
                brandDialog.brand.setVinCode(carInfo.getFrameNumber());
                brandDialog.vin = carInfo.getFrameNumber();
                // Navigation runs only after brand and vin are set, so both are in place when the
                // confirm step is shown.
                brandDialog.navigateTo(ProBrandSelectDialog.Step.CONFIRM, false);
                return;
            default:
                return;
        }
    }
}
