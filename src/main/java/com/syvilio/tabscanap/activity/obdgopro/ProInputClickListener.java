/*
 * Handles clicks for two kinds of target. Kind 0 moves a ProQuestionActivity to a page. Any other
 * kind treats the target as a ButtonsAdapter of input fields. For the adapter, button code
 * 0x3000000 checks every input item against its bounds and collects the 1-based numbers of failing
 * items. Each passing item starts a background job whose result goes to ButtonsUpdateConsumer on
 * the main thread. If nothing failed, the listener exits with that code; otherwise a toast lists
 * the failures. Any other code goes straight to the listener's exitWithFlag.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.text.TextUtils;
import android.view.View;

import com.syvilio.tabscanap.adapter.diag.ButtonsAdapter;
import com.syvilio.tabscanap.bean.diag.CDispInputBeanEvent;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.AppConstants;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import bluetooth.BluetoothSessionHolder;
import app.menu.ButtonsUpdateConsumer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import toast.ToastUtils2;

public final class ProInputClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 for the question pager, anything else for the buttons
     * adapter.
     */
    public final int kind;
    /**
     * A ProQuestionActivity or a ButtonsAdapter, to match kind; a mismatch throws
     * ClassCastException on click.
     */
    public final Object target;
    /**
     * For kind 0 this is the page position; for the adapter it is the button code given to
     * exitWithFlag.
     */
    public final int index;

    /**
     * The argument order (index, kind, target) differs from the field order, so callers must pass
     * index first.
     */
    public ProInputClickListener(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        final int pos = this.index;
        final Object obj = this.target;
        switch (i) {
            case 0: {
                final ProQuestionActivity activity = (ProQuestionActivity) obj;
                // Sets the view model selection and the pager to the same position, so both agree.
                activity.viewModel.selectedIndex.setValue(pos);
                activity.binding.viewPager.setCurrentItem(pos);
                return;
            }
            default: {
                final ButtonsAdapter adapter = (ButtonsAdapter) obj;
                if (pos == 0x3000000) {
                    // A single item with empty text means nothing was entered: a toast is shown,
                    // and neither validation nor exit happens.
                    if (adapter.inputEvent.getInputItemList().size() == 1
                            && TextUtils.isEmpty(((CDispInputBeanEvent.InputItem) adapter.inputEvent.getInputItemList()
                            .get(0)).getText())) {
                        ResUtils.showToast(R.string.dispinput_not_input);
                    } else {
                        // Collects failing item numbers with a trailing comma, such as "2,4,",
                        // which is trimmed before display.
                        final StringBuffer sb = new StringBuffer();
                        for (int i2 = 0; i2 < adapter.inputEvent.getInputItemList().size();
                             i2++) {
                            // currentItem is adapter state overwritten for each item, so after the
                            // loop it holds the last item in the list.
                            adapter.currentItem = (CDispInputBeanEvent.InputItem) adapter.inputEvent.getInputItemList()
                                    .get(i2);
                            final String strMinValue = adapter.currentItem.getStrMinValue();
                            final String strMaxValue = adapter.currentItem.getStrMaxValue();
                            final String text = adapter.currentItem.getText();
                            final int value = AppConstants.value;
                            final boolean numeric = BluetoothSessionHolder.isNumeric(
                                    adapter.currentItem.getStrMinValue());
                            final boolean numeric2 = BluetoothSessionHolder.isNumeric(
                                    adapter.currentItem.getStrMaxValue());
                            final boolean numeric3 = BluetoothSessionHolder.isNumeric(
                                    adapter.currentItem.getText());
                            // Builds one "F" per mask character. If the mask is made only of F or
                            // f characters, or is empty, the item is checked as hexadecimal;
                            // otherwise the numeric branches apply.
                            final StringBuilder sb2 = new StringBuilder();
                            for (int i3 = 0;
                                 i3 < adapter.currentItem.getStrMask().length(); i3++) {
                                sb2.append("F");
                            }
                            if (adapter.currentItem.getStrMask()
                                    .equalsIgnoreCase(sb2.toString())) {
                                // Defaults: the value is 0 when the text is empty, and a missing
                                // bound widens to the int limits. Example: text "1A", min "0", max
                                // "20" parse to 26, 0 and 32, so the item passes. Text "G1", or
                                // any hex value above 7FFFFFFF, throws NumberFormatException and
                                // the item fails.
                                int i4 = 0;
                                int i5 = Integer.MIN_VALUE;
                                int i6 = Integer.MAX_VALUE;
                                boolean b;
                                try {
                                    if (!TextUtils.isEmpty(text)) {
                                        i4 = Integer.parseInt(text, 16);
                                    }
                                    if (!TextUtils.isEmpty(strMinValue)) {
                                        i5 = Integer.parseInt(strMinValue, 16);
                                    }
                                    if (!TextUtils.isEmpty(strMaxValue)) {
                                        i6 = Integer.parseInt(strMaxValue, 16);
                                    }
                                    b = i5 <= i4 && i4 <= i6;
                                } catch (NumberFormatException ex) {
                                    ex.printStackTrace();
                                    b = false;
                                }
                                if (!b) {
                                    // i2 + 1 is summed before the string is joined, so the third
                                    // item adds "3,". continue skips the background job for this
                                    // item.
                                    sb.append(i2 + 1 + ",");
                                    continue;
                                }
                            } else if (numeric && numeric2 && Float.valueOf(
                                    adapter.currentItem.getStrMinValue()) <=
                                    Float.valueOf(
                                            adapter.currentItem.getStrMaxValue())) {
                                // Both bounds are numeric and min <= max: the text must be numeric
                                // and lie within them. Example: min 10, max 50, text 60 fails and
                                // text 30 passes.
                                if (!numeric3) {
                                    sb.append(i2 + 1 + ",");
                                    continue;
                                } else if (Float.valueOf(
                                        adapter.currentItem.getText()) >
                                        Float.valueOf(
                                                adapter.currentItem.getStrMaxValue()) ||
                                        Float.valueOf(
                                                adapter.currentItem.getText()) <
                                                Float.valueOf(
                                                        adapter.currentItem.getStrMinValue())) {
                                    sb.append(i2 + 1 + ",");
                                    continue;
                                }
                            } else if (numeric && !numeric2) {
                                // Only the minimum is numeric: the text must be numeric and not
                                // below it.
                                if (!numeric3) {
                                    sb.append(i2 + 1 + ",");
                                    continue;
                                } else if (Float.valueOf(
                                        adapter.currentItem.getText()) <
                                        Float.valueOf(
                                                adapter.currentItem.getStrMinValue())) {
                                    sb.append(i2 + 1 + ",");
                                    continue;
                                }
                            } else if (!numeric && numeric2) {
                                // Only the maximum is numeric: the text must be numeric and not
                                // above it.
                                if (!numeric3) {
                                    sb.append(i2 + 1 + ",");
                                    continue;
                                } else if (Float.valueOf(
                                        adapter.currentItem.getText()) >
                                        Float.valueOf(
                                                adapter.currentItem.getStrMaxValue())) {
                                    sb.append(i2 + 1 + ",");
                                    continue;
                                }
                            }
                            // Reached by every item not rejected above, including items with no
                            // numeric bounds. The job runs on the io scheduler, and jobs for
                            // earlier passing items start even when a later item fails.
                            adapter.vehicleModelPath = JNIConstant.VehicleModel + adapter.currentItem.getStrMask();
                            Observable.create(new androidx.core.view.ScreenWorkDispatcher(11, adapter)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ButtonsUpdateConsumer(adapter));
                        }
                        // An empty failure list means every item passed, so the listener, if set,
                        // exits with the same button code.
                        if (BluetoothSessionHolder.isEmpty(sb.toString())) {
                            if (adapter.listener != null) {
                                adapter.listener.exitWithFlag(pos);
                            }
                        } else {
                            // Drops the trailing comma, so "2,4," shows as "2,4" between the two
                            // error strings.
                            final String substring = sb.substring(0, sb.length() - 1);
                            ToastUtils2.show(ResUtils.getString(R.string.input_range_error1) + substring + ResUtils.getString(R.string.input_range_error2));
                        }
                    }
                } else if (adapter.listener != null) {
                    // Codes other than 0x3000000 skip validation and exit at once when a listener
                    // is set.
                    adapter.listener.exitWithFlag(pos);
                }
                return;
            }
        }
    }
}
