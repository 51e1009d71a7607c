/*
 * Click handler for the cancel button of an ExitConfirmDialog. It runs the dialog's cancel
 * callback when one is set, then dismisses the dialog.
 */
package app.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public final ExitConfirmDialog dialog;

    public CancelClickListener(ExitConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ExitConfirmDialog.CancelListener listener = dialog.cancelListener;
        if(listener != null){
            listener.onCancel();
        }
        dialog.dismiss();
    }
}
