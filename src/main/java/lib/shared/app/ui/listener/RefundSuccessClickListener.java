package lib.shared.app.ui.listener;

import android.app.Activity;
import android.view.View;

/** The "refund applied" page's button: back to the order. */
public final class RefundSuccessClickListener implements View.OnClickListener {
    public final Activity activity;

    public RefundSuccessClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
