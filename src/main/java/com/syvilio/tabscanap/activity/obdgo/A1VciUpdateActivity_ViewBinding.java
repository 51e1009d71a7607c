/*
 * Butter Knife view binding for A1VciUpdateActivity. It finds each required view by id in the
 * given root, casts it into the activity's matching field and hooks the update button's click to
 * onViewClicked. findRequiredView and castView throw if a view is missing or has the wrong type,
 * so the layout must keep these ids and view classes.
 */
package com.syvilio.tabscanap.activity.obdgo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.syvilio.tabscanobdpro.R;

import butterknife.internal.Utils;

public class A1VciUpdateActivity_ViewBinding extends A1BaseActivity_ViewBinding {
  @UiThread
  public A1VciUpdateActivity_ViewBinding(final A1VciUpdateActivity target, View source) {
    super(target, source);

    target.vciPro = Utils.castView(Utils.findRequiredView(source, R.id.vci_pro, "field 'vciPro'"), R.id.vci_pro, "field 'vciPro'", ProgressBar.class);
    target.currVer = Utils.castView(Utils.findRequiredView(source, R.id.curr_ver, "field 'currVer'"), R.id.curr_ver, "field 'currVer'", TextView.class);
    target.newVer = Utils.castView(Utils.findRequiredView(source, R.id.new_ver, "field 'newVer'"), R.id.new_ver, "field 'newVer'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.update_btn, "field 'updateBtn' and method 'onViewClicked'");
    target.updateBtn = Utils.castView(view, R.id.update_btn, "field 'updateBtn'", TextView.class);
    // The same view instance is stored in updateBtn and given the click listener, so the handler
    // fires only while the button is enabled.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.onViewClicked();
      }
    });
    target.updateImage = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'updateImage'"), R.id.image, "field 'updateImage'", ImageView.class);
  }
}
