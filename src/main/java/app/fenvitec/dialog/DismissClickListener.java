/*
 * Click handler that closes the ReadinessHelpDialog it was built with; that dialog attaches one to
 * its OK button.
 */
package app.fenvitec.dialog;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final ReadinessHelpDialog dialog;

    public DismissClickListener(final ReadinessHelpDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
