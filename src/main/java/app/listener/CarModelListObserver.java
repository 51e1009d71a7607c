/*
 * Receives the model list for a chosen brand and fills the add-car activity's shared selection
 * dialog, titles it for model choice and shows it. A null or empty list shows a "no model" toast
 * and leaves the dialog untouched. The loading indicator is hidden on both paths.
 */
package app.listener;

import android.widget.TextView;

import com.syvilio.tabscanap.activity.obdgo.A1GarageAddCarActivity;
import com.syvilio.tabscanap.dialog.SelectCarDialog;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.ResultObserver;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

public final class CarModelListObserver extends ResultObserver {
    public final A1GarageAddCarActivity activity;

    public CarModelListObserver(A1GarageAddCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object mvalue) {
        List mVehicles = (List) mvalue;
        // The null check comes first, so size() is never called on a null list.
        if (mVehicles == null || mVehicles.size() == 0) {
            ResUtils.showToast(R.string.no_model);
            int initMarker = A1GarageAddCarActivity.UNSET_CODE;
            activity.hideLoading();
            return;
        }
        if (activity.selectCarDialog == null) {
            activity.selectCarDialog = new SelectCarDialog(activity, activity.selectCarListener);
        }
        activity.selectCarDialog.allCars = mVehicles;
        activity.selectCarDialog.groupCars(mVehicles);
        String title = activity.selectCarDialog.title = ResUtils.getString(R.string.sel_model);
        TextView titleView = activity.selectCarDialog.titleView;
        if (titleView != null) {
            titleView.setText(title);
        }
        // selectedPosition is 1 here and 0 in the brand observer.
        activity.selectCarDialog.selectedPosition = 1;
        activity.selectCarDialog.show();
        activity.hideLoading();
    }
}
