/*
 * Binds VciUpdateActivity's views and clicks. The constructor looks up each required view in
 * source by id, casts it to the field's type and stores it on the target. It also attaches click
 * listeners for the upgrade and connect buttons. Each listener holds the activity and forwards to
 * onVciUpdateClick or onconnect_bt_btnClick, which is how the activity's @OnClick methods are
 * reached.
 */
package com.syvilio.tabscanap.activity.normal;

import static butterknife.internal.Utils.castView;
import static butterknife.internal.Utils.findRequiredView;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.syvilio.tabscanap.widget.hardcustom.HorizontalProgressBar;
import com.syvilio.tabscanobdpro.R;

public class VciUpdateActivity_ViewBinding implements Unbinder {

  @UiThread
  public VciUpdateActivity_ViewBinding(
          VciUpdateActivity target,
          View source
  ) {
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every listed id must exist in it.
    target.ivVciIcon = castView(findRequiredView(source, R.id.ivVciIcon, "field 'ivVciIcon'"), R.id.ivVciIcon, "field 'ivVciIcon'", ImageView.class);
    target.tvVciName = castView(findRequiredView(source, R.id.tvVciName, "field 'tvVciName'"), R.id.tvVciName, "field 'tvVciName'", TextView.class);
    target.tvVciVerLocal = castView(findRequiredView(source, R.id.tvVciVerLocal, "field 'tvVciVerLocal'"), R.id.tvVciVerLocal, "field 'tvVciVerLocal'", TextView.class);
    // The update button is kept in a local, so the same instance is stored in vciUpdateBtn and
    // also given the click listener.
    View updateButton = findRequiredView(source, R.id.vci_update_btn, "field 'vciUpdateBtn' and method 'onVciUpdateClick'");
    target.vciUpdateBtn = castView(updateButton, R.id.vci_update_btn, "field 'vciUpdateBtn'", Button.class);
    updateButton.setOnClickListener(
            new VciUpdateClickListener(
                    target
            )
    );
    target.layUpdate = castView(findRequiredView(source, R.id.layUpdate, "field 'layUpdate'"), R.id.layUpdate, "field 'layUpdate'", RelativeLayout.class);
    target.tvVciVerNew = castView(findRequiredView(source, R.id.tvVciVerNew, "field 'tvVciVerNew'"), R.id.tvVciVerNew, "field 'tvVciVerNew'", TextView.class);
    target.pb = castView(findRequiredView(source, R.id.pb, "field 'pb'"), R.id.pb, "field 'pb'", HorizontalProgressBar.class);
    target.tvVciBrief = castView(findRequiredView(source, R.id.tvVciBrief, "field 'tvVciBrief'"), R.id.tvVciBrief, "field 'tvVciBrief'", TextView.class);
    target.noConnectLL = castView(findRequiredView(source, R.id.noConnectLL, "field 'noConnectLL'"), R.id.noConnectLL, "field 'noConnectLL'", LinearLayout.class);
    target.isConnectLL = castView(findRequiredView(source, R.id.isConnectLL, "field 'isConnectLL'"), R.id.isConnectLL, "field 'isConnectLL'", RelativeLayout.class);
    target.vciLay = castView(findRequiredView(source, R.id.vci_lay, "field 'vciLay'"), R.id.vci_lay, "field 'vciLay'", RelativeLayout.class);
    findRequiredView(source, R.id.connect_bt_btn, "method 'onconnect_bt_btnClick'").setOnClickListener(
            new ConnectClickListener(
                    target
            )
    );
  }

  @Override
  @CallSuper
  public void unbind() {
  }

  /**
   * DebouncingOnClickListener filters repeated taps in quick succession before calling doClick,
   * which passes the clicked view to onVciUpdateClick.
   */
  private static class VciUpdateClickListener extends DebouncingOnClickListener {
    private final VciUpdateActivity target;

    protected VciUpdateClickListener(VciUpdateActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      this.target.onVciUpdateClick(v);
    }
  }

  /**
   * Forwards to onconnect_bt_btnClick, which takes no view argument.
   */
  private static class ConnectClickListener extends DebouncingOnClickListener {
    private final VciUpdateActivity target;

    protected ConnectClickListener(VciUpdateActivity target) {
      this.target = target;
    }

    @Override
    public void doClick(View v) {
      this.target.onconnect_bt_btnClick();
    }
  }
}
