/*
 * Binds ProRefundActivity's goods image and name, four refund-reason options, the free-text
 * reason, the media list and the commit button. All four reasons and commit forward to the
 * activity's single onClick, which receives the clicked view.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity_ViewBinding;
import com.syvilio.tabscanobdpro.R;

public class ProRefundActivity_ViewBinding extends A1BaseActivity_ViewBinding {
  @UiThread
  public ProRefundActivity_ViewBinding(final ProRefundActivity target, View source) {
    super(target, source);

    View view;
    target.image = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'", ImageView.class);
    target.name = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'", TextView.class);
    // The four reason views share one handler, so any selection logic lives in the activity's
    // onClick and is keyed on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.reason1, "field 'reason1' and method 'onClick'");
    target.reason1 = Utils.castView(view, R.id.reason1, "field 'reason1'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reason2, "field 'reason2' and method 'onClick'");
    target.reason2 = Utils.castView(view, R.id.reason2, "field 'reason2'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reason3, "field 'reason3' and method 'onClick'");
    target.reason3 = Utils.castView(view, R.id.reason3, "field 'reason3'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reason4, "field 'reason4' and method 'onClick'");
    target.reason4 = Utils.castView(view, R.id.reason4, "field 'reason4'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The free-text reason is bound as a TextView even if the layout uses a subclass such as an
    // edit field; castView only checks that it is assignable.
    target.reasonEdit = Utils.castView(Utils.findRequiredView(source, R.id.reason_edit, "field 'reasonEdit'"), R.id.reason_edit, "field 'reasonEdit'", TextView.class);
    target.reasonMedia = Utils.castView(Utils.findRequiredView(source, R.id.reason_media, "field 'reasonMedia'"), R.id.reason_media, "field 'reasonMedia'", RecyclerView.class);
    // The commit view is not stored on the target; only its click is wired, so the activity
    // reaches submission solely through onClick.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'onClick'");
    TextView commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }
}
