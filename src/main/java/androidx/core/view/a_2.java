package androidx.core.view;

import com.syvilio.tabscanap.activity.normal.CarReportDetailActivity;
import com.syvilio.tabscanap.activity.obdgo.A1GarageAddCarActivity;
import com.syvilio.tabscanap.database.VehicleModelsCNDao;
import com.syvilio.tabscanap.database.VehicleModelsENDao;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.UserUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Background work whose kind picks what target is: 5 saves a maintenance report as an image
 * (CarReportDetailActivity), 9 lists the brands of the local vehicle database for the add-car
 * screen (A1GarageAddCarActivity).
 */
public final class a_2 implements ObservableOnSubscribe<Object>, app.dialog.PickerDialog.PickListener {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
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
}
