/*
 * Binds a ProDiagSelectItemDialog's views from a source view. It assigns the header title text
 * view and the recycler to the target's fields, then attaches click listeners to the header-left
 * and sure buttons. Each required lookup is given a description of the field or method it serves.
 * unbind clears nothing.
 */
package com.syvilio.tabscanap.dialog.obdgopro;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.syvilio.tabscanobdpro.R;

import views.ViewFinder;

public class ProDiagSelectItemDialog_ViewBinding implements Unbinder {

    @UiThread
    public ProDiagSelectItemDialog_ViewBinding(ProDiagSelectItemDialog target, View source) {
        target.tvHeaderTitle = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'"), R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        target.recycle = ViewFinder.findRequiredViewAsType(ViewFinder.findRequiredView(source, R.id.recycle, "field 'recycle'"), R.id.recycle, "field 'recycle'", RecyclerView.class);
        // One local is reused for both clickable views; they only receive listeners and are not
        // stored on the target.
        View view;
        view = ViewFinder.findRequiredView(source, R.id.header_left, "method 'onViewClicked'");
        view.setOnClickListener(new ProDiagSelectItemHeaderLeftClick(target));
        view = ViewFinder.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
        view.setOnClickListener(new ProDiagSelectItemSureClick(target));
    }

    @Override
    @CallSuper
    public void unbind() {

    }
}
