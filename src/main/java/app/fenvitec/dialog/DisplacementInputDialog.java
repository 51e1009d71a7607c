/*
 * Builds a BaseDialog that asks for an engine displacement and holds a listener with a cancel
 * callback and a confirm callback taking a number. The constructor sets the title, cancel button,
 * confirm text and an input row, then makes that row visible. Cancel and input actions go through
 * a TargetCallback and a SwitchCallbacks built with codes 7 and 12 and this dialog.
 */
package app.fenvitec.dialog;

import androidx.appcompat.app.AppCompatActivity;

import app.action.TargetCallback;
import app.click.SwitchCallbacks;

import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import dialog.BaseDialog;

public final class DisplacementInputDialog extends BaseDialog {
    public static final int defaultValue = 0;
    public final DisplacementListener listener;

    public interface DisplacementListener {
        void cancel();

        void confirm(double d);
    }

    public DisplacementInputDialog(AppCompatActivity appCompatActivity, DisplacementListener displacementListener) {
        super(appCompatActivity);
        this.listener = displacementListener;
        setTitleText(ResUtils.getString(R.string.input_displacement));
        setCancelButton(ResUtils.getString(R.string.cancel), new TargetCallback(7, this));
        setConfirmText(ResUtils.getString(R.string.calc_fuel_consumption));
        setInput(ResUtils.getString(R.string.input_displacement), new SwitchCallbacks(12, this));
        // 0 is View.VISIBLE; the input row and its divider are shown explicitly after setInput.
        inputLayout.setVisibility(0);
        inputDivider.setVisibility(0);
        // decimal number input for the displacement value
        inputEdit.setInputType(2 | 8192);
    }
}
