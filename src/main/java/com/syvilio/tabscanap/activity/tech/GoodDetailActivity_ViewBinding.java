/*
 * Butter Knife binding for GoodDetailActivity. After the base binding runs, it finds each required
 * view by id, assigns the three tab header views and routes their clicks to onHeadClicked. It then
 * casts and assigns the pager, the header voltage text and its container, and both title text
 * views. A missing id or a wrong view type fails while the binding is being constructed.
 */
package com.syvilio.tabscanap.activity.tech;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity_ViewBinding;
import com.syvilio.tabscanobdpro.R;

import butterknife.internal.Utils;

public class GoodDetailActivity_ViewBinding extends A1BaseActivity_ViewBinding {
  @UiThread
  public GoodDetailActivity_ViewBinding(GoodDetailActivity target, View source) {
    super(target, source);
    View view;
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onHeadClicked'");
    // Tab headers are kept as plain View because only their selected state and clicks are used.
    target.all = view;
    view.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            target.onHeadClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.progress, "field 'progress' and method 'onHeadClicked'");
    target.progress = view;
    view.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            target.onHeadClicked(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.function, "field 'function' and method 'onHeadClicked'");
    target.function = view;
    view.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            target.onHeadClicked(v);
          }
        });
    // castView rejects a view that is not a ViewPager2 and names the field in its error message.
    view = Utils.findRequiredView(source, R.id.outLayout, "field 'outLayout'");
    target.outLayout = Utils.castView(view, R.id.outLayout, "field 'outLayout'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.tv_header_right, "field 'rightTv'");
    target.rightTv = Utils.castView(view, R.id.tv_header_right, "field 'rightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_right, "field 'headerR'");
    target.headerR = Utils.castView(view, R.id.header_right, "field 'headerR'", ViewGroup.class);
    // tv_header_title becomes titleTv1, which holds the brand name, and tv_header_title1 becomes
    // titleTv2, which holds the VIN, as refreshTitle uses them.
    view = Utils.findRequiredView(source, R.id.tv_header_title, "field 'titleTv1'");
    target.titleTv1 = Utils.castView(view, R.id.tv_header_title, "field 'titleTv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_header_title1, "field 'titleTv2'");
    target.titleTv2 = Utils.castView(view, R.id.tv_header_title1, "field 'titleTv2'", TextView.class);
  }
}
