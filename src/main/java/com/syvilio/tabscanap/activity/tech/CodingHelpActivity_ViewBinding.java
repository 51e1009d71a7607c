/*
 * Butter Knife binding that looks up the feedback, faq, log and email views in the source layout
 * when it is constructed. It stores feedback on the target as a LinearLayout and forwards clicks
 * on all four views to target.onClick. Utils.findRequiredView throws at construction when an id is
 * missing from the layout.
 */
package com.syvilio.tabscanap.activity.tech;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity_ViewBinding;
import com.syvilio.tabscanobdpro.R;


public class CodingHelpActivity_ViewBinding extends A1BaseActivity_ViewBinding {
  @UiThread
  public CodingHelpActivity_ViewBinding(CodingHelpActivity target, View source) {
    // The base class binding runs first, so the inherited views are bound before these.
    super(target, source);
    View view;
    view = Utils.findRequiredView(source, R.id.feedback, "field 'feedback' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before assigning it, naming the field
    // in the error.
    target.feedback = Utils.castView(view, R.id.feedback, "field 'feedback'", LinearLayout.class);
    view.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.faq, "method 'onClick'");
    view.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.log, "method 'onClick'");
    view.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            target.onClick(v);
          }
        });
    view = Utils.findRequiredView(source, R.id.email, "method 'onClick'");
    view.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            target.onClick(v);
          }
        });
  }

    @Override
    public void unbind() {
    }
}
