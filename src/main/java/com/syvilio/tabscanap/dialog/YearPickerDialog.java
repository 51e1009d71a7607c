/*
 * Bottom sheet holding a YearPicker wheel, shown at once from its constructor. It pins itself to
 * the bottom at full width and wrapped height. Wheel text is 24 sp on tablets and 16 sp otherwise,
 * with curtain and curved drawing on. The confirm and cancel buttons go through ClickHandler type
 * 9 and ClickDispatcher type 13.
 */
package com.syvilio.tabscanap.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.callback.ClickDispatcher;
import app.click.ClickHandler;

import com.syvilio.tabscanap.activity.obdgo.A1GarageAddCarActivity;
import com.syvilio.tabscanap.util.DpUtils;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.widget.hardcustom.YearPicker;
import com.syvilio.tabscanobdpro.R;

public class YearPickerDialog extends BaseBottomSheetDialog {
    public YearPicker yearPicker;

    public final YearPickerCallback callback;
    public static final int defaultFlag = 0;
    /**
     * The activity is stored as a YearPickerCallback, so A1GarageAddCarActivity must implement
     * that interface for this to compile.
     */
    public YearPickerDialog(@NonNull A1GarageAddCarActivity activity, A1GarageAddCarActivity callback) {
        super(activity);
        this.callback = callback;
        View inflate = View.inflate(getContext(), R.layout.dialog_year_picker, null);
        setContentView(inflate);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        yearPicker = inflate.findViewById(R.id.year_picker);
        if (ResUtils.isTablet()) {
            yearPicker.setItemTextSize(DpUtils.spToPx(getContext(), 24.0F));
        } else {
            yearPicker.setItemTextSize(DpUtils.spToPx(getContext(), 16.0F));
        }
        yearPicker.setCurtain(true);
        yearPicker.setCurved(true);
        // Redraws the wheel after the text size and style changes above.
        yearPicker.invalidate();

        inflate.findViewById(R.id.define).setOnClickListener(new ClickHandler(9, this));
        inflate.findViewById(R.id.cancel).setOnClickListener(new ClickDispatcher(13, this));
        // Building the dialog is enough to display it; callers need not call show.
        show();
    }

    public interface YearPickerCallback {

    }
}
