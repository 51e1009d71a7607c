/*
 * Receives the list of car brands, loads it into the add-car activity's selection dialog, titles
 * the dialog for brand choice and shows it, then hides the loading indicator. The dialog is
 * created on first use and kept on the activity, so the model-list observer reuses the same
 * instance.
 */
package app.listener;

import android.widget.TextView;

import com.syvilio.tabscanap.activity.obdgo.A1GarageAddCarActivity;
import com.syvilio.tabscanap.dialog.SelectCarDialog;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.ResultObserver;
import com.syvilio.tabscanobdpro.R;

import java.util.List;

public final class CarBrandListObserver extends ResultObserver {
    public final A1GarageAddCarActivity activity;

    public CarBrandListObserver(A1GarageAddCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object value) {
        List mVehicles = (List) value;
        if (activity.selectCarDialog == null) {
            activity.selectCarDialog = new SelectCarDialog(activity, activity.selectCarListener);
        }
        activity.selectCarDialog.allCars = mVehicles;
        activity.selectCarDialog.groupCars(mVehicles);
        // The title is stored on the dialog and is pushed to titleView only when that view already
        // exists.
        String title = activity.selectCarDialog.title = ResUtils.getString(R.string.sel_brand);
        TextView titleView = activity.selectCarDialog.titleView;
        if (titleView != null) {
            titleView.setText(title);
        }
        // The brand step sets 0 here, and the model observer sets 1.
        activity.selectCarDialog.selectedPosition = 0;
        activity.selectCarDialog.show();

        activity.hideLoading();
    }
}
