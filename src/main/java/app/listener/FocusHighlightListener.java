/*
 * Mirrors an input's focus state onto the activity's input frame by marking the frame selected
 * while it has focus and clearing it on blur. Type 0 targets the add-car activity and any other
 * type the login activity; the cast fails if the activity doesn't match.
 */
package app.listener;

import android.view.View;

import com.syvilio.tabscanap.activity.BaseWithLayoutActivity;
import com.syvilio.tabscanap.activity.obdgo.A1GarageAddCarActivity;
import com.syvilio.tabscanap.activity.obdgopro.ProLoginActivity;

public final class FocusHighlightListener implements View.OnFocusChangeListener {
    public final int type;
    public final BaseWithLayoutActivity activity;

    public FocusHighlightListener(BaseWithLayoutActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.type) {
            default:
                ((ProLoginActivity) this.activity).binding.inputFrame.setSelected(hasFocus);
                return;
            case 0:
                ((A1GarageAddCarActivity) this.activity).binding.inputFrame.setSelected(hasFocus);
                return;
        }
    }
}
