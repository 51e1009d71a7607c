/*
 * Fills the header fields of A1BaseActivity from the source view. Each view is optional and stays
 * null when the layout lacks its id. Only the back button gets a click listener, which calls
 * target.headerLeft; that method presses back.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvilio.tabscanobdpro.R;

/**
 * Binds the A1 header: back button, title and right-hand group, each only where the layout has it.
 */
public class A1BaseActivity_ViewBinding implements Unbinder {

    @UiThread
    public A1BaseActivity_ViewBinding(final A1BaseActivity target, View source) {
        // findOptionalViewAsType returns null when the id is absent instead of throwing.
        target.headerLeft = Utils.findOptionalViewAsType(source, R.id.header_left, "field 'headerLeft'", ImageView.class);
        target.titleTv = Utils.findOptionalViewAsType(source, R.id.tv_header_title, "field 'titleTv'", TextView.class);
        target.headerR = Utils.findOptionalViewAsType(source, R.id.header_right, "field 'headerR'", ViewGroup.class);
        // Because the button is optional, the listener is set only when it was found.
        if (target.headerLeft != null) {
            target.headerLeft.setOnClickListener(v -> target.headerLeft(v));
        }
    }

    /**
     * unbind does not clear the bound fields.
     */
    @Override
    public void unbind() {
    }
}
