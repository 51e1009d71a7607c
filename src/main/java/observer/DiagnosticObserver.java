package observer;

import androidx.lifecycle.Observer;

import com.syvilio.tabscanap.bean.event.CdispEvent;
import com.syvilio.tabscanap.dialog.tech.BrandSelectDialog;

/** Shows the brand dialog's current step again whenever the diagnosis engine changes page. */
public final class DiagnosticObserver implements Observer<CdispEvent> {
    public final BrandSelectDialog dialog;

    public DiagnosticObserver(BrandSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onChanged(CdispEvent event) {
        dialog.onStepShow();
    }
}
