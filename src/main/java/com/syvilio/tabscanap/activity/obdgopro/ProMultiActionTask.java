/*
 * One object fills three callback roles; kind and the two untyped fields decide what each role
 * does and how first and second are cast. As a confirm callback, kind 0 starts coding with a car
 * backup's file and any other kind removes a car and sends a delete request for it. As an input
 * callback, it writes an entered value into an expert list item, then signals the activity's
 * expert event. As an ObservableOnSubscribe, kind 2 filters cars by keyword, kind 3 rebuilds the
 * user's garage rows, and any other kind appends parsed reports to a list manager. A kind that
 * does not match the objects passed throws ClassCastException.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.adapter.custom.A1AppManagerAdapter;
import com.syvilio.tabscanap.bean.diag.CDispListExpertEvent;
import com.syvilio.tabscanap.bean.net.CarBackup;
import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanap.bean.net.ProGoods;
import com.syvilio.tabscanap.bean.net.ReportBean;
import com.syvilio.tabscanap.bean.net.ReportCallBack;
import com.syvilio.tabscanap.bean.normal.CodingDiagBean;
import com.syvilio.tabscanap.database.Garage;
import com.syvilio.tabscanap.database.GarageDao;
import com.syvilio.tabscanap.database.LocalCar;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.GarageUtils;
import com.syvilio.tabscanap.util.JsonUtils;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;

import app.common.util.CommonUtils;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import model.CarInfoService;
import p2.CarInfoUpdateRequest;
import app.coding2.CodingDiagHelper;
import app.data2.GarageManager;
import app.data2.ProGoodsManager;
import app.data2.ReportListManager;
import app.data2.VehicleSelector;
import car.CarInfoPresenter;
import dialog.BaseDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProMultiActionTask implements BaseDialog.ConfirmCallback, BaseDialog.InputCallback, ObservableOnSubscribe {
    /**
     * Picks the branch in onConfirm and subscribe; onInput ignores it.
     */
    public final int kind;
    /**
     * Cast in each branch to BackupActionListener, VehicleSelector, ProExpertListActivity,
     * A1AppManagerAdapter, GarageManager or ReportListManager.
     */
    public final Object first;
    /**
     * Cast in each branch to CarBackup, CarInfo, an expert list item, a search keyword, or a list
     * of cars or reports.
     */
    public final Object second;

    public ProMultiActionTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onConfirm() {
        int i1 = this.kind;
        final Object obj = this.second;
        final Object obj2 = this.first;
        switch (i1) {
            case 0: {
                ProBackupActivity.BackupActionListener listener = (ProBackupActivity.BackupActionListener) obj2;
                final CarBackup backup = (CarBackup) obj;
                final VehicleSelector vehicleSelector = VehicleSelector.INSTANCE;
                // Without vehicle info the restore does not start; vehicleSelector.loadBrands runs
                // instead.
                if (TextUtils.isEmpty(vehicleSelector.getInfo())) {
                    vehicleSelector.loadBrands();
                } else {
                    // The backup's file URL goes into the static JNIConstant.restoreUrl before the
                    // coding bean is set up and coding starts.
                    JNIConstant.restoreUrl = backup.getFileUrl();
                    final ProGoods goods03 = ProGoodsManager.INSTANCE.goods03;
                    // The shared coding bean on the selector's car info store is changed in place:
                    // goods id and name come from ProGoodsManager's goods03, enter type is set to
                    // 302, and the coding and start flags are set.
                    final CodingDiagBean codingDiagBean = vehicleSelector.carInfoStore.codingBean;
                    codingDiagBean.setGoodsId(goods03.getGoodsId());
                    codingDiagBean.setGoodsName(goods03.getGoodsName());
                    codingDiagBean.setEnterType(302);
                    codingDiagBean.setCodingOp(true);
                    codingDiagBean.setStartDiag(true);
                    CodingDiagHelper.downloadOrStartCoding(codingDiagBean);
                }
                break;
            }
            default: {
                final CarInfo str = (CarInfo) obj;
                // Here first must be a VehicleSelector, whereas kind 0 takes a listener in that
                // slot.
                final CarInfoPresenter presenter = ((VehicleSelector) obj2).carInfoStore;
                // With no presenter, nothing happens, and no delete request is sent.
                if (presenter != null) {
                    final String string = SPUtils.getInstance().getString("MyCarInfo", "");
                    // If the deleted car equals the one stored as JSON under MyCarInfo (parsed
                    // with fastjson2), that entry is removed and the presenter reloads its saved
                    // car.
                    if (!TextUtils.isEmpty(string) && str.equals(
                            com.alibaba.fastjson2.JSON.parseObject(string, CarInfo.class))) {
                        SPUtils.getInstance().remove("MyCarInfo");
                        presenter.loadSavedCar();
                    }
                    final CarInfoService model = presenter.model;
                    final CarInfoUpdateRequest carInfoUpdateRequest = new CarInfoUpdateRequest(model);
                    // The path is "api/car-infos/" plus the car id, with a callback built from the
                    // presenter's model; b() is then called on the result.
                    com.xiaomi.push.BackendApi.delete("api/car-infos/" + str.getId(), carInfoUpdateRequest).b();
                    break;
                }
                break;
            }
        }
    }

    /**
     * Stores the value, marks the item and the event for refresh, and copies the item's back flag
     * to the event. Only then does it call lockAndSignalAll, so the event holds the new state
     * before it is signalled.
     */
    @Override
    public final void onInput(String value) {
        ProExpertListActivity activity = (ProExpertListActivity) this.first;
        CDispListExpertEvent.ListExpertItem item = (CDispListExpertEvent.ListExpertItem) this.second;
        item.setStrValue(value);
        item.setItemRefresh(true);
        activity.expertEvent.setItemRefresh(true);
        activity.expertEvent.setBackFlag(item.getItemBackFlag());
        activity.expertEvent.lockAndSignalAll();
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 2: {
                A1AppManagerAdapter adapter = (A1AppManagerAdapter) first;
                String keyword = (String) second;
                // Filters a copy of the map's values, so removals through the iterator leave
                // adapter.appMap unchanged.
                ArrayList cars = new ArrayList(adapter.appMap.values());
                Iterator iterator = cars.iterator();
                // An empty keyword skips the loop, so every car, including no-bean ones, is
                // emitted.
                while (iterator.hasNext() && !TextUtils.isEmpty(keyword)) {
                    // Once the adapter's subscription is disposed, completion is signalled and
                    // filtering stops.
                    if (adapter.disposable.isDisposed()) {
                        emitter.onComplete();
                        break;
                    }
                    LocalCar car = (LocalCar) iterator.next();
                    // Cars flagged isNoBean are dropped, as are cars whose normalized localized
                    // name does not match the keyword by CommonUtils.matchCarName.
                    if (car.isNoBean()) {
                        iterator.remove();
                    } else if (!CommonUtils.matchCarName(ResUtils.normalize(car.getNameWithLan()), keyword)) {
                        iterator.remove();
                    }
                }
                emitter.onNext(cars);
                return;
            }
            case 3: {
                GarageManager garageManager = (GarageManager) first;
                List carInfos = (List) second;
                // Replaces the current user's garage rows: every row for the user name is deleted,
                // then one row is inserted for each CarInfo that has a frame number.
                AbstractDao dao = DatabaseHelper.getDaoSession().getGarageDao();
                // Captured before the delete; its id decides which inserted row gets the current
                // time as last_select.
                Garage currentGarage = GarageUtils.getCurrentGarage();
                QueryBuilder queryBuilder = dao.queryBuilder();
                queryBuilder.where(GarageDao.Properties.UserName.eq(UserUtils.getUserName()));
                queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
                // A null or empty list leaves the user with no garage rows.
                if (carInfos != null && carInfos.size() > 0) {
                    Iterator iterator = carInfos.iterator();
                    while (iterator.hasNext()) {
                        CarInfo carInfo = (CarInfo) iterator.next();
                        // The frame number is stored as the VIN; cars without one get no row.
                        if (!TextUtils.isEmpty(carInfo.getFrameNumber())) {
                            Garage garage = new Garage();
                            garage.setYear(carInfo.getYear());
                            garage.setModel(carInfo.getCarMode());
                            garage.setVin(carInfo.getFrameNumber());
                            garage.setCarbrand(carInfo.getBrand());
                            garage.setId(carInfo.getId());
                            garage.setBrandCode(carInfo.getBrandCode());
                            garage.setUserName(UserUtils.getUserName());
                            garage.setLastModify(carInfo.getUpdatedDate());
                            if (currentGarage != null && garage.getId().equals(currentGarage.getId())) {
                                garage.setLast_select(System.currentTimeMillis());
                            }
                            dao.insert(garage);
                        }
                    }
                }
                // The manager's cached list is reloaded after the rebuild; only completion is
                // emitted, with no items.
                garageManager.garages = GarageUtils.getGarages();
                emitter.onComplete();
                return;
            }
            default: {
                // Appends each report parsed from a callback's JSON content, giving it the
                // callback's id; content that parses to null is skipped.
                ReportListManager listManager = (ReportListManager) first;
                List reportCallbackList = (List) second;
                Iterator iterator = reportCallbackList.iterator();
                while (iterator.hasNext()) {
                    ReportCallBack reportCallBack = (ReportCallBack) iterator.next();
                    ReportBean bean = JsonUtils.fromJson(reportCallBack.getContent(), ReportBean.class);
                    if (bean == null) {
                        continue;
                    }
                    bean.setId(reportCallBack.getId());
                    listManager.reports.add(bean);
                }
                // True when the page is non-empty and its size is a multiple of 15. For example, 0
                // gives false, 15 gives true, 30 gives true and 7 gives false.
                listManager.refreshing = reportCallbackList.size() > 0 && reportCallbackList.size() % 15 <= 0;
                // Cleared after the page is processed, so another request can be made.
                listManager.requesting = false;
                emitter.onComplete();
                return;
            }
        }
    }
}
