/*
 * Binds ProAppraiseListActivity's recycler and container fields to the views with ids recycle and
 * linear, casting each one to its field's type. A missing or wrongly typed view makes the lookup
 * throw.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity_ViewBinding;
import com.syvilio.tabscanap.widget.hardcustom.AutoLoadRecyclerView;
import com.syvilio.tabscanobdpro.R;

import butterknife.internal.Utils;

public class ProAppraiseListActivity_ViewBinding extends A1BaseActivity_ViewBinding {
    @UiThread
    public ProAppraiseListActivity_ViewBinding(ProAppraiseListActivity proAppraiseListActivity, View view) {
        super(proAppraiseListActivity, view);
        proAppraiseListActivity.appraiseList = Utils.castView(Utils.findRequiredView(view, R.id.recycle, "field 'appraiseList'"), R.id.recycle, "field 'appraiseList'", AutoLoadRecyclerView.class);
        // This is the container that initData passes to PageStateController.create.
        proAppraiseListActivity.linear = Utils.castView(Utils.findRequiredView(view, R.id.linear, "field 'linear'"), R.id.linear, "field 'linear'", LinearLayout.class);
    }
}
