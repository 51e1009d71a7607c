/*
 * Finds the required contact_list view in the inflated layout and assigns it to the activity's
 * RecyclerView field, after the base binding has bound the shared views. A missing or wrongly
 * typed view throws at bind time, naming the field.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;

import androidx.annotation.UiThread;
import butterknife.internal.Utils;
import androidx.recyclerview.widget.RecyclerView;

import com.syvilio.tabscanobdpro.R;

public class A1ContactUsActivity_ViewBinding extends A1BaseActivity_ViewBinding {
    @UiThread
    public A1ContactUsActivity_ViewBinding(A1ContactUsActivity contactUsActivity, View view) {
        super(contactUsActivity, view);
        contactUsActivity.contactList = Utils.castView(Utils.findRequiredView(view, R.id.contact_list, "field 'contactList'"), R.id.contact_list, "field 'contactList'", RecyclerView.class);
    }
}
