/*
 * Serves several unrelated jobs from one class, chosen by which interface method runs and, for
 * subscribe, by taskType. subscribe filters the diagnostic list (type 0) or the app-store list
 * (type 1); any other type saves a garage keyed by VIN. apply builds per-permission result
 * streams, execute records events as succeeded in an event store, and onConfirm applies saved
 * coding selections. target and arg are cast to different types in each path, so the caller must
 * pair them with the job, or a ClassCastException follows.
 */
package app.listener;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.syvilio.tabscanap.activity.obdgo.A1DiagListActivity;
import com.syvilio.tabscanap.adapter.custom.A1AppStoreAdapter;
import com.syvilio.tabscanap.bean.diag.CDispListBeanEvent;
import com.syvilio.tabscanap.bean.diag.CDispSelectBeanEvent;
import com.syvilio.tabscanap.database.CodingData;
import com.syvilio.tabscanap.database.Garage;
import com.syvilio.tabscanap.database.GarageDao;
import com.syvilio.tabscanap.database.SoftwareProductVersion;
import com.syvilio.tabscanap.fragment.obdgopro.ProCodingProgramFragment;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.DiagItemUtils;
import com.syvilio.tabscanap.util.GarageUtils;
import com.syvilio.tabscanap.util.UserUtils;

import bluetooth.BluetoothSessionHolder;
import app.common.util.CommonUtils;
import app.data2.GarageManager;
import dialog.BaseDialog;
import permission.PermissionRequester;
import permission.PermissionResult;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.subjects.PublishSubject;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DataTaskDispatcher implements ObservableOnSubscribe, BaseDialog.ConfirmCallback,
        io.reactivex.rxjava3.functions.Function, sync.TransactionGuard.ActionCallback {

    /**
     * Picks the subscribe branch: 0 and 1 are the two list filters, and every other value selects
     * the garage save.
     */
    public final int taskType;
    public final Object target;
    public final Object arg;

    public DataTaskDispatcher(int taskType, Object target, Object arg) {
        this.taskType = taskType;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        switch (taskType) {
            case 0:
                A1DiagListActivity activity = (A1DiagListActivity) target;
                String filter = (String) arg;
                // Filtering always starts from the adapter's full copy list, so an earlier,
                // narrower search does not shrink the next one.
                List<CDispListBeanEvent.Item> result = new ArrayList<>(activity.listAdapter.getCopyList());
                // An empty or null filter restores the full list instead of matching against it.
                if (TextUtils.isEmpty(filter)) {
                    activity.listAdapter.setContentList(result);
                } else {
                    ArrayList<CDispListBeanEvent.Item> newResult = new ArrayList<>();
                    CDispListBeanEvent.Item item;
                    for (int i = 0; i < result.size(); i++) {
                        item = result.get(i);
                        if (CommonUtils.matchCarName(DiagItemUtils.getItemName(item), filter)) {
                            newResult.add(result.get(i));
                        }
                    }
                    activity.listAdapter.setContentList(newResult);
                }
                // The filter string is emitted on both paths, including when it is empty.
                emitter.onNext(filter);
                break;
            case 1:
                A1AppStoreAdapter adapter = (A1AppStoreAdapter) target;
                String keyword = (String) arg;
                // Items are removed from a shallow clone, so adapter.dataList itself keeps every
                // entry.
                ArrayList<SoftwareProductVersion> appInfos = (ArrayList<SoftwareProductVersion>)
                        adapter.dataList.clone();
                Iterator<SoftwareProductVersion> iterator = appInfos.iterator();
                // With an empty keyword the loop body never runs, and the whole cloned list is
                // emitted unfiltered.
                while (iterator.hasNext() && !TextUtils.isEmpty(keyword)) {
                    // Filtering stops early once the adapter's search subscription is disposed,
                    // and completion is signalled at that point.
                    if (adapter.searchDisposable.isDisposed()) {
                        emitter.onComplete();
                        break;
                    }
                    SoftwareProductVersion appInfo = iterator.next();
                    if (!CommonUtils.matchCarName(appInfo.getName(), keyword)) {
                        iterator.remove();
                    }
                }
                emitter.onNext(appInfos);
                break;
            default:
                GarageManager manager = (GarageManager) target;
                Garage garage = (Garage) arg;
                // The caller's Garage is cloned, so the IDs and timestamps set below do not change
                // the object that was passed in.
                Garage newGarage = garage.clone();
                AbstractDao garageDao = DatabaseHelper.getSession().getGarageDao();
                QueryBuilder builderExc = garageDao.queryBuilder();
                builderExc.where(GarageDao.Properties.Vin.eq(newGarage.getVin()));
                // unique() expects at most one stored garage per VIN.
                Garage existGarage = (Garage) builderExc.build().unique();
                if (existGarage != null) {
                    // Reusing the stored localId makes insertOrReplace overwrite that row instead
                    // of adding a second one for the same VIN.
                    newGarage.setLocalId(existGarage.getLocalId());
                }
                newGarage.setUserName(UserUtils.getUserName());
                // last_select records the save time in epoch milliseconds.
                newGarage.setLast_select(System.currentTimeMillis());
                garageDao.insertOrReplace(newGarage);
                // The manager's cached list is reloaded after the write, and the stream then
                // completes without emitting an item.
                manager.garages = GarageUtils.getGarages();
                emitter.onComplete();
                break;
        }
    }

    @Override
    public Object apply(Object o) {
        // target must be a PermissionRequester and arg must be the permission names, in the order
        // their results should come out.
        PermissionRequester requester = (PermissionRequester) target;
        String[] permissionArray = (String[]) arg;
        int size = permissionArray.length;
        List list = new ArrayList<>(size);
        List<String> unRequestedList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            String permission = permissionArray[i];
            int sdkInt = Build.VERSION.SDK_INT;
            boolean granted;
            // Below API 23 every permission counts as granted. At 23 and above,
            // checkSelfPermission returning 0 (PERMISSION_GRANTED) means granted, and a fragment
            // with no activity throws.
            if (sdkInt >= 23) {
                Activity activity = requester.source.getFragment().getActivity();
                if (activity == null) {
                    throw new IllegalStateException("This fragment must be attached to an activity.");
                }
                granted = activity.checkSelfPermission(permission) == 0;
            } else {
                granted = true;
            }
            if (granted) {
                // A granted permission gets an Observable that emits its result immediately.
                list.add(Observable.just(new PermissionResult(permission, true, false)));
                continue;
            }
            boolean revoked;
            if (sdkInt >= 23) {
                Fragment fragment = requester.source.getFragment();
                Context context = fragment.getActivity();
                if (context == null) {
                    throw new IllegalStateException("This fragment must be attached to an activity.");
                }
                revoked = context.getPackageManager()
                        .isPermissionRevokedByPolicy(permission, fragment.getActivity().getPackageName());
            } else {
                revoked = false;
            }
            // A permission revoked by policy gets an immediate result too and is never requested.
            if (revoked) {
                list.add(Observable.just(new PermissionResult(permission, false, false)));
                continue;
            }
            // A permission that already has a pending subject reuses it, so it is requested only
            // once. Only new subjects are added to the batch request below.
            PublishSubject subject =
                    (PublishSubject) requester.source.getFragment().pending.get(permission);
            if (subject == null) {
                unRequestedList.add(permission);
                subject = PublishSubject.create();
                requester.source.getFragment()
                        .pending.put(permission, subject);
            }
            list.add(subject);
        }
        if (!unRequestedList.isEmpty()) {
            String[] unRequestedArray = unRequestedList.toArray(new String[unRequestedList.size()]);
            TextUtils.join(", ", unRequestedArray);
            // All permissions not yet requested go out in one request using request code 42.
            requester.source.getFragment().requestPermissions(unRequestedArray, 42);
        }
        // concat keeps results in input order. For example, with [A granted, B pending], A's
        // result comes out at once and B's only after its subject emits.
        return Observable.concat(Observable.fromIterable(list));
    }

    @Override
    public Object execute() {
        service.CarQueryService uploader = (service.CarQueryService) target;
        Iterable events = (Iterable) arg;
        // Marks every event in arg as succeeded in the uploader's event store. The returned null
        // is the whole result.
        uploader.eventStore.recordSuccess(events);
        return null;
    }

    @Override
    public void onConfirm() {
        ProCodingProgramFragment fragment = (ProCodingProgramFragment) target;
        CodingData codingData = (CodingData) arg;
        // Nothing happens unless a select bean is present.
        if (fragment.selectBean != null) {
            fragment.selectBean.setRecordSecretCode(codingData.getEcuInfo());
            // setData is parsed as JSON rows of integers, and row i becomes both the default and
            // current selection of select item i. For example, "[[1,2],[0]]" with three items sets
            // item 0 to {1,2} and item 1 to {0}, and leaves item 2 unchanged.
            Integer[][] defaultSet = com.alibaba.fastjson2.JSON.parseObject(codingData.getSetData(), Integer[][].class);
            if (defaultSet != null && defaultSet.length > 0) {
                for (int i = 0; i < defaultSet.length; i++) {
                    List<CDispSelectBeanEvent.SelectItem> selectItems =
                            fragment.selectBean.getSelectItems();
                    // Rows beyond the number of select items are skipped.
                    if (selectItems == null || selectItems.size() <= i) {
                        continue;
                    }
                    CDispSelectBeanEvent.SelectItem item = selectItems.get(i);
                    item.setDefSelects(BluetoothSessionHolder.toList(defaultSet[i]));
                    item.setCurrSelects(BluetoothSessionHolder.toList(defaultSet[i]));
                }
            } else {
                // A null or empty parse clears the default and current selections of every item.
                List<CDispSelectBeanEvent.SelectItem> selectItems =
                        fragment.selectBean.getSelectItems();
                for (int i = 0; i < selectItems.size(); i++) {
                    selectItems.get(i).setDefSelects(new ArrayList<>());
                    selectItems.get(i).setCurrSelects(new ArrayList<>());
                }
            }
            fragment.refreshViews();
            JNIConstant.isCodingOp = true;
            // The back flag is set before lockAndSignalAll, so it is already in place when that
            // call runs.
            fragment.selectBean.setBackFlag(50331667);
            fragment.selectBean.lockAndSignalAll();
        }
    }
}
