/*
 * Drives a ProBrandSelectDialog from vehicle selection events. When the VehicleSelector singleton
 * holds brands, function entries or years, the dialog moves to the index, model or year step and
 * is shown. On completion the dialog is dismissed if it is on the confirm or year step; otherwise
 * its current step is shown again. A VIN result skips the manual steps: it builds a ProBrand from
 * the selector's stored car plus the VIN and opens the confirm step directly.
 */
package car;

import com.syvilio.tabscanap.bean.net.CarInfo;
import com.syvilio.tabscanap.bean.net.ProBrand;
import com.syvilio.tabscanap.dialog.obdgopro.ProBrandSelectDialog;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;

import app.data2.VehicleSelector;

import listener.DataStreamItem;

public final class ProBrandSelectCallback implements DataStreamItem {
    public ProBrandSelectDialog dialog;

    public ProBrandSelectCallback(ProBrandSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onModelsLoaded() {
        if (dialog != null) {
            VehicleSelector manager = VehicleSelector.INSTANCE;
            // The model step depends on the functions list, not on a models list. When that list
            // is empty, the dialog is left unchanged.
            if (manager.functions.size() != 0) {
                dialog.navigateTo(ProBrandSelectDialog.Step.MODEL, true);
                dialog.show();
            }
        }
    }

    @Override
    public final void onYearsLoaded() {
        if (dialog != null) {
            VehicleSelector manager = VehicleSelector.INSTANCE;
            if (manager.years.size() != 0) {
                dialog.navigateTo(ProBrandSelectDialog.Step.YEAR, true);
                dialog.show();
            }
        }
    }

    @Override
    public final void onCompleted() {
        if (dialog != null) {
            // The constant's equals is called on the step, so a null step is false for both checks
            // and goes to onStepShow.
            if (!ProBrandSelectDialog.Step.CONFIRM.equals(dialog.step) && !ProBrandSelectDialog.Step.YEAR.equals(dialog.step)) {
                dialog.onStepShow();
            } else {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onBrandsLoaded() {
        if (dialog != null) {
            VehicleSelector manager = VehicleSelector.INSTANCE;
            if (manager.brands.size() != 0) {
                dialog.navigateTo(ProBrandSelectDialog.Step.INDEX, true);
                dialog.show();
            }
        }
    }

    @Override
    public final void onVinResult(String vin) {
        if (dialog != null) {
            ProBrandSelectDialog d = dialog;
            // The step history is emptied and the VIN flags are set before the dialog jumps to the
            // confirm step.
            d.stepStack.clear();
            d.vinConfirmed = true;
            // vin must not be null, since toUpperCase would throw. It is stored uppercased, so
            // "abc1" becomes "ABC1".
            d.vin = vin.toUpperCase();
            // The confirm page is created once, as an inner instance of this dialog, and reused on
            // later VIN results.
            if (d.confirmPage == null) {
                d.confirmPage = d.new ConfirmPage();
            }
            d.confirmPage.hasVehicleInfo = true;

            VehicleSelector vs = VehicleSelector.INSTANCE;
            ProBrand proBrand = new ProBrand();
            // selectedCar must already be set; a null car throws NullPointerException at the first
            // getter below.
            CarInfo carInfo = vs.carInfoStore.selectedCar;
            proBrand.setBrandName(carInfo.getBrand());
            proBrand.setBrandId(carInfo.getBrandId());
            proBrand.setModelId(carInfo.getCarModeId());
            proBrand.setModel(carInfo.getCarMode());
            proBrand.setYearId(carInfo.getYearId());
            proBrand.setYear(carInfo.getYear());
            // The JNIConstant value is replaced two lines below by d.vin, so the ProBrand ends up
            // holding the received, uppercased VIN.
            proBrand.setVinCode(JNIConstant.VIN_CODE);
            d.brand = proBrand;
            d.brand.setVinCode(d.vin);
            // This call passes false, while every load handler above passes true.
            d.navigateTo(ProBrandSelectDialog.Step.CONFIRM, false);
            d.show();
        }
    }

    @Override
    public final void onEmptyResult() { }
}
