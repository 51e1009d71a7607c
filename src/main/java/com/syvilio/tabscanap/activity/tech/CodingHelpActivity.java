/*
 * Coding help screen that takes its title from a string resource, hides the feedback row and
 * handles clicks on four buttons. FAQ and email each open ScreenMetrics help with a different mode
 * argument. Feedback builds a FeedBackIntent from the goods held in ScreenMetrics and opens
 * A1FeedbackActivity with it.
 */
package com.syvilio.tabscanap.activity.tech;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity;
import com.syvilio.tabscanap.activity.obdgo.A1FeedbackActivity;
import com.syvilio.tabscanap.activity.obdgopro.ScreenMetrics;
import com.syvilio.tabscanap.bean.enumeration.FeedBackType;
import com.syvilio.tabscanap.bean.intent.FeedBackIntent;
import com.syvilio.tabscanap.bean.normal.FileProperty;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

public class CodingHelpActivity extends A1BaseActivity {
  @BindView(R.id.feedback) LinearLayout feedback;

  @Override
  public final int getLayoutId() {
    return R.layout.act_obdgo_pro_coding_help;
  }

  @Override
  public final void initViews() {
    setTitleText(ResUtils.getString(R.string.cdisp_frame_help_btn_text));
    // The row is hidden here, so the feedback case in onClick can only run if something makes the
    // row visible again.
    feedback.setVisibility(View.GONE);
  }

  /**
   * Gets clicks from all four views through the generated binding; R.id.log has no case, so a
   * click on it does nothing.
   */
  @OnClick({R.id.faq, R.id.log, R.id.email, R.id.feedback})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.faq:
        ScreenMetrics.openHelp(1);
        break;
      case R.id.email:
        ScreenMetrics.openHelp(2);
        break;
      case R.id.feedback:
        // Copies image, name and id from ScreenMetrics.goods, which must already be set, or these
        // getters throw a NullPointerException.
        FileProperty fileProperty = new FileProperty();
        fileProperty.setImage(ScreenMetrics.goods.getImage());
        fileProperty.setTitleName(ScreenMetrics.goods.getGoodsName());
        fileProperty.setGoodsId(ScreenMetrics.goods.getGoodsId());

        FeedBackIntent feedBackIntent = new FeedBackIntent();
        feedBackIntent.setFeedBackType(FeedBackType.PROGRAM);
        feedBackIntent.setMessageType(4);
        feedBackIntent.setCreateFeedback(true);
        feedBackIntent.setFileProperty(fileProperty);

        Intent intent = new Intent();
        intent.setClass(this, A1FeedbackActivity.class);
        // The receiving activity reads the payload under the key "FeedBackIntent"; feedback type
        // PROGRAM, message type 4 and the create flag travel inside it.
        intent.putExtra("FeedBackIntent", feedBackIntent);
        startActivity(intent);

        break;
    }
  }
}
