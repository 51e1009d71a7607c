package app.fenvitec.dialog;

import androidx.lifecycle.Observer;

import com.syvilio.tabscanap.bean.event.Vci;
import com.syvilio.tabscanap.dialog.obdgopro.ProBrandSelectDialog;

/**
 * Refreshes the brand selection step whenever a new VCI value is observed.
 */
public final class ProBrandSelectObserver implements Observer<Vci> {
    public final ProBrandSelectDialog dialog;

    public ProBrandSelectObserver(ProBrandSelectDialog proBrandSelectDialog) {
        this.dialog = proBrandSelectDialog;
    }

    /**
     * Any emission, including a repeated or null value, re-runs the step display. The value itself
     * is never read.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Vci vci) {
        this.dialog.onStepShow();
    }
}
