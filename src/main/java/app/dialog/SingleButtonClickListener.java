/*
 * Click handler for the single button of an ExitConfirmDialog; it dismisses the dialog it was
 * built with and runs no callback.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class SingleButtonClickListener implements View.OnClickListener {

    public final ExitConfirmDialog dialog;

    public SingleButtonClickListener(ExitConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ExitConfirmDialog current = ExitConfirmDialog.instance;
        Dialog dialog = this.dialog;
        dialog.dismiss();
    }
}
