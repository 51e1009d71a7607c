/*
 * Each toggle empties the car_information preference and stores the opposite of the switch state
 * under main_dialog_tag, so switching on saves false.
 */
package app.callback;

import android.widget.CompoundButton;

import com.blankj.utilcode.util.SPUtils;

public final class TipsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SPUtils.getInstance().put("car_information", "");
        SPUtils.getInstance().put("main_dialog_tag", !isChecked);
    }
}
