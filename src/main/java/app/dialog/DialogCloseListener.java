/*
 * Click handler for the close icon of a CarLampDialog; it only dismisses that dialog and runs no
 * callback.
 */
package app.dialog;

import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {
        public final CarLampDialog dialog;

        public DialogCloseListener(CarLampDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    }
