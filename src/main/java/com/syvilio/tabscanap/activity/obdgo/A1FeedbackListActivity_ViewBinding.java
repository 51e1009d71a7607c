/*
 * Butter Knife binder that finds the feedback list and the swipe layout by id and casts them into
 * the list activity's fields.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.syvilio.tabscanobdpro.R;

public class A1FeedbackListActivity_ViewBinding extends A1BaseActivity_ViewBinding {
  @UiThread
  public A1FeedbackListActivity_ViewBinding(A1FeedbackListActivity target, View source) {
    super(target, source);

    // Fails at bind time if either view is missing from the layout or has a different type.
    target.feedbackList = Utils.castView(Utils.findRequiredView(source, R.id.feedback_list, "field 'feedbackList'"), R.id.feedback_list,
        "field 'feedbackList'", RecyclerView.class);
    target.swipe = Utils.castView(Utils.findRequiredView(source, R.id.swipe, "field 'swipe'"), R.id.swipe, "field 'swipe'",
        SwipeRefreshLayout.class);
  }
}
