package androidx.core.view;

import com.syvilio.tabscanap.activity.normal.CarReportDetailActivity;
import com.syvilio.tabscanap.activity.obdgo.A1GarageAddCarActivity;
import com.syvilio.tabscanap.database.VehicleModelsCNDao;
import com.syvilio.tabscanap.database.VehicleModelsENDao;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.UserUtils;

import com.alibaba.fastjson2.JSON;
import com.syvilio.tabscanap.adapter.diag.ButtonsAdapter;
import com.syvilio.tabscanap.database.CarBrandDao;
import com.syvilio.tabscanap.database.CarBrandDaoDao;
import com.syvilio.tabscanap.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Background work whose kind picks what target is: 5 saves a maintenance report as an image
 * (CarReportDetailActivity), 9 lists the brands of the local vehicle database for the add-car
 * screen (A1GarageAddCarActivity), 11 saves an input field's value among its earlier values
 * (ButtonsAdapter).
 */
public final class ScreenWorkDispatcher implements ObservableOnSubscribe<Object>, app.dialog.PickerDialog.PickListener,
        com.syvilio.tabscanap.adapter.obdgopro.ProExpertBtnAdapter.OnButtonClickListener {
    public final int kind;
    public final Object target;

    public ScreenWorkDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws InterruptedException {
        switch (kind) {
            case 5:
                CarReportDetailActivity.saveReportImage((CarReportDetailActivity) target, emitter);
                return;
            case 9: {
                A1GarageAddCarActivity activity = (A1GarageAddCarActivity) target;
                emitter.onNext(UserUtils.isChinese()
                        ? DatabaseHelper.queryColumnValues(activity.vehicleDb, "BrandedModels_cn",
                        VehicleModelsCNDao.Properties.CarBrand.columnName, null)
                        : DatabaseHelper.queryColumnValues(activity.vehicleDb, "BrandedModels_en",
                        VehicleModelsENDao.Properties.CarBrand.columnName, null));
                emitter.onComplete();
                return;
            }
            case 11: {
                // An input field's value goes first in its earlier values, stored under the key
                // VehicleModel + mask; the list is handed on.
                ButtonsAdapter adapter = (ButtonsAdapter) target;
                String text = adapter.currentItem.getText();
                CarBrandDaoDao dao = DatabaseHelper.getDaoSession().getCarBrandDaoDao();
                List<CarBrandDao> rows = dao.queryBuilder()
                        .where(CarBrandDaoDao.Properties.Key.eq(adapter.vehicleModelPath)).list();
                CarBrandDao row = rows.isEmpty() ? new CarBrandDao() : rows.get(0);
                List<String> history = row.getJsonStr() == null ? null : JsonUtils.toList(row.getJsonStr(), String.class);
                if (history == null) {
                    history = new ArrayList<>();
                }
                history.remove(text);
                history.add(0, text);
                row.setKey(adapter.vehicleModelPath);
                row.setJsonStr(JSON.toJSONString(history));
                dao.insertOrReplace(row);
                emitter.onNext(history);
                emitter.onComplete();
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    /** 8: the kind of a new feedback ticket was picked on the ticket list; its conversation opens. */
    @Override
    public void onPick(int position) {
        com.syvilio.tabscanap.activity.obdgo.A1FeedbackListActivity activity = (com.syvilio.tabscanap.activity.obdgo.A1FeedbackListActivity) target;
        com.syvilio.tabscanap.bean.intent.FeedBackIntent intent = new com.syvilio.tabscanap.bean.intent.FeedBackIntent();
        intent.setCreateFeedback(true);
        intent.setFeedBackType(position == 0 ? com.syvilio.tabscanap.bean.enumeration.FeedBackType.SUGGESTION
                : com.syvilio.tabscanap.bean.enumeration.FeedBackType.OTHER);
        activity.startActivity(new android.content.Intent(activity, com.syvilio.tabscanap.activity.obdgo.A1FeedbackActivity.class)
                .putExtra("FeedBackIntent", intent));
    }

    /**
     * A tab of the home goods list, numbered as the function types: 2 opens the coding list; 1, 3, 4
     * and 5 open the page of that type's item, when the car has one: the expert page for 4, else the
     * goods page.
     */
    public void openGoodsTab(int tab) {
        if (kind != 14) {
            return;
        }
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) target;
        android.content.Context context = fragment.requireContext();
        if (tab == 2) {
            context.startActivity(new android.content.Intent(context, com.syvilio.tabscanap.activity.obdgopro.ProCodingActivity.class));
            return;
        }
        app.data2.ProGoodsManager manager = app.data2.ProGoodsManager.INSTANCE;
        com.syvilio.tabscanap.bean.net.ProGoods goods = tab == 1 ? manager.goods01 : tab == 3 ? manager.goods03
                : tab == 4 ? manager.goods04 : tab == 5 ? manager.goods05 : null;
        if (goods == null) {
            return;
        }
        com.syvilio.tabscanap.bean.intent.ProGoodsIntent goodsIntent = new com.syvilio.tabscanap.bean.intent.ProGoodsIntent();
        goodsIntent.setCarInfo(app.data2.VehicleSelector.INSTANCE.carInfoStore.selectedCar);
        goodsIntent.setGoods(goods);
        goodsIntent.setWasPrice(goods.getPrice());
        goodsIntent.setCurrPrice(goods.getPrice() * goods.getDiscount());
        android.content.Intent intent = new android.content.Intent(context, tab == 4 ? com.syvilio.tabscanap.activity.obdgopro.ProExpertActivity.class
                : com.syvilio.tabscanap.activity.obdgopro.ProGoodsDetailActivity.class);
        intent.putExtra("ProGoodsIntent", goodsIntent);
        context.startActivity(intent);
    }

    /** 10: a button of the expert input page answers the engine with its flag. */
    @Override
    public void onBackFlagChanged(int flag) {
        com.syvilio.tabscanap.activity.obdgopro.ProExpertInputActivity activity = (com.syvilio.tabscanap.activity.obdgopro.ProExpertInputActivity) target;
        if (activity.expertEvent != null) {
            activity.expertEvent.setBackFlag(flag);
            activity.expertEvent.lockAndSignalAll();
        }
    }
}
