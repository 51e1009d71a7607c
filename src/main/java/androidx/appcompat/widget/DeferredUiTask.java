package androidx.appcompat.widget;

import com.syvilio.tabscanap.activity.obdgo.A1DataLogListActivity;

import app.fenvitec.dialog.DisplacementInputDialog;

/**
 * Work posted for later whose kind picks what target is: 2 reloads the log list
 * (A1DataLogListActivity), 3 closes the confirmed displacement dialog (DisplacementInputDialog).
 */
public final class DeferredUiTask implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredUiTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((A1DataLogListActivity) target).refreshList();
                return;
            case 3:
                ((DisplacementInputDialog) target).dismiss();
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
