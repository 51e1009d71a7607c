/*
 * Moves a BrandSelectDialog forward when vehicle data loads. When models or years arrive and the
 * shared BrandData instance holds entries for that step, it pushes the model or year step and
 * shows the dialog. All other load events are ignored.
 */
package car;

import com.syvilio.tabscanap.dialog.tech.BrandSelectDialog;

import listener.DataStreamItem;

import brand.BrandData;

public final class BrandSelectCallback implements DataStreamItem {
    /**
     * A null dialog makes every handler do nothing. The field is public, so it can be swapped
     * after construction.
     */
    public BrandSelectDialog dialog;

    public BrandSelectCallback(BrandSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onModelsLoaded() {
        if (this.dialog != null) {
            // An empty model list leaves the dialog alone: no step is pushed and show is not
            // called.
            if (BrandData.instance.models.size() != 0) {
                this.dialog.pushStep(BrandSelectDialog.DialogStep.MODEL);
                this.dialog.show();
            }
        }
    }

    @Override
    public final void onYearsLoaded() {
        if (this.dialog != null) {
            if (BrandData.instance.years.size() != 0) {
                this.dialog.pushStep(BrandSelectDialog.DialogStep.YEAR);
                this.dialog.show();
            }
        }
    }

    /**
     * Completion, brand, empty-result and VIN events need no action for this dialog.
     */
    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onBrandsLoaded() {
    }

    @Override
    public final void onEmptyResult() {
    }

    @Override
    public final void onVinResult(String vin) {
    }
}
