/*
 * Click handler for the OK button of an ExitConfirmDialog. It runs the stored OK callback when one
 * is set, then always dismisses the dialog.
 */
package app.dialog;

import android.view.View;

//OK按钮的响应
public final class OkClickListener implements View.OnClickListener {
    public final ExitConfirmDialog dialog;

    public OkClickListener(ExitConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ExitConfirmDialog.OkListener listener = dialog.okListener;
        if(listener != null){
            listener.onOk();
        }
        dialog.dismiss();
    }
}
