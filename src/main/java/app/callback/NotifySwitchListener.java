/*
 * Saves the opposite of the switch state under notify_tag: turning the switch on stores false, and
 * turning it off stores true.
 */
package app.callback;

import android.widget.CompoundButton;

import com.blankj.utilcode.util.SPUtils;

public final class NotifySwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SPUtils.getInstance().put("notify_tag", !isChecked);
    }
}
