/*
 * Finds the dialog's child views by id under the given root, type-checks them, stores most of them
 * in fields of a MainControlerDialogView, and sends clicks from five of them to its single
 * onViewClicked handler. All ids must exist in the inflated hierarchy before construction, or the
 * lookup fails. unbind clears nothing, so the fields stay set afterwards.
 */
package com.syvilio.tabscanap.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvilio.tabscanobdpro.R;

public class MainControlerDialogView_ViewBinding implements Unbinder {

    @UiThread
    public MainControlerDialogView_ViewBinding(final MainControlerDialogView target, View source) {
        target.mLayObdRoot = Utils.castView(Utils.findRequiredView(source, R.id.layObdRoot, "field 'mLayObdRoot'"), R.id.layObdRoot, "field 'mLayObdRoot'", LinearLayout.class);
        target.view_content = Utils.castView(Utils.findRequiredView(source, R.id.view_content, "field 'view_content'"), R.id.view_content, "field 'view_content'", LinearLayout.class);
        target.mLlEdit = Utils.castView(Utils.findRequiredView(source, R.id.ll_edit, "field 'mLlEdit'"), R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
        target.mPbObd = Utils.castView(Utils.findRequiredView(source, R.id.pbObd, "field 'mPbObd'"), R.id.pbObd, "field 'mPbObd'", ProgressBar.class);
        target.mTvObd = Utils.castView(Utils.findRequiredView(source, R.id.tvObd, "field 'mTvObd'"), R.id.tvObd, "field 'mTvObd'", TextView.class);
        target.mLLObd = Utils.castView(Utils.findRequiredView(source, R.id.LL_obd, "field 'mLLObd'"), R.id.LL_obd, "field 'mLLObd'", LinearLayout.class);
        target.mEdtVin = Utils.castView(Utils.findRequiredView(source, R.id.edt_vin, "field 'mEdtVin'"), R.id.edt_vin, "field 'mEdtVin'", EditText.class);
        target.mEdtLicensePlate = Utils.castView(Utils.findRequiredView(source, R.id.edt_license_plate, "field 'mEdtLicensePlate'"), R.id.edt_license_plate, "field 'mEdtLicensePlate'", EditText.class);
        target.mEdtNowMileage = Utils.castView(Utils.findRequiredView(source, R.id.edt_now_mileage, "field 'mEdtNowMileage'"), R.id.edt_now_mileage, "field 'mEdtNowMileage'", EditText.class);
        target.mEdtLastMileage = Utils.castView(Utils.findRequiredView(source, R.id.edt_last_mileage, "field 'mEdtLastMileage'"), R.id.edt_last_mileage, "field 'mEdtLastMileage'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.ignore, "field 'mIgnore' and method 'onViewClicked'");
        // The cast result is only checked, not stored on the target
        Utils.castView(view, R.id.ignore, "field 'mIgnore'", TextView.class);
        // The debouncing listener drops rapid repeat taps until the main thread's next pass, so a
        // quick double tap on the ignore view reaches the target once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every click route ends in this same method, which gets the clicked view, so
                // onViewClicked must tell the five sources apart by their ids.
                target.onViewClicked(view);
            }
        });
        // The local view variable is reused for each clickable lookup, so the listener is always
        // attached to the same object that was just cast and stored.
        view = Utils.findRequiredView(source, R.id.next_step, "field 'mNextStep' and method 'onViewClicked'");
        target.mNextStep = Utils.castView(view, R.id.next_step, "field 'mNextStep'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'mIvScan' and method 'onViewClicked'");
        target.mIvScan = Utils.castView(view, R.id.iv_scan, "field 'mIvScan'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The checkbox is bound only so the target can read its checked state; no listener is
        // attached here.
        target.mCbNoLongerRemind = Utils.castView(Utils.findRequiredView(source, R.id.cb_no_longer_remind, "field 'mCbNoLongerRemind'"), R.id.cb_no_longer_remind, "field 'mCbNoLongerRemind'", CheckBox.class);
        // The location and dismiss icons are looked up only to attach click listeners; no field of
        // the target holds them.
        view = Utils.findRequiredView(source, R.id.iv_location, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dismiss, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /** The views live exactly as long as the dialog that holds them, so there is nothing to release. */
    @Override
    public void unbind() {
    }
}
