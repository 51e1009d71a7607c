/*
 * A coding help screen whose buttons all lead to one onClick, which branches on the view id. email
 * and faq call ScreenMetrics.openHelp with 2 and 1. feedback fills a FileProperty from the shared
 * goods and car, wraps it in a FeedBackIntent and opens A1FeedbackActivity. Any other id returns
 * without doing anything.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity;
import com.syvilio.tabscanap.activity.obdgo.A1FeedbackActivity;
import com.syvilio.tabscanap.bean.enumeration.FeedBackType;
import com.syvilio.tabscanap.bean.intent.FeedBackIntent;
import com.syvilio.tabscanap.bean.normal.FileProperty;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;

/**
 * A help screen for coding. The feedback action reads the static BackendApi.goods and BackendApi.goodsCar, which
 * ProBackupActivity.initData sets, so both must already be filled before it is used.
 */
public class ProCodingHelpActivity extends A1BaseActivity {
    @Override
    public final void initData() {
        setTitleText(ResUtils.getString(R.string.cdisp_frame_help_btn_text));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.act_obdgo_pro_coding_help;
    }

    @OnClick
    public void onClick(View view) {
        // The checks run in this order: email, then faq, then feedback. For example, a tap on faq
        // fails the email test, matches faq and calls openHelp(1).
        int id = view.getId();
        if (id != R.id.email) {
            if (id != R.id.faq) {
                if (id == R.id.feedback) {
                    // The feedback form is prefilled with the product's image, name and id and
                    // with the vehicle description.
                    FileProperty fileProperty = new FileProperty();
                    fileProperty.setImage(BackendApi.goods.getImage());
                    fileProperty.setTitleName(BackendApi.goods.getGoodsName());
                    fileProperty.setVehicleName(BackendApi.goodsCar.getInfo());
                    fileProperty.setGoodsId(BackendApi.goods.getGoodsId());
                    FeedBackIntent feedBackIntent = new FeedBackIntent();
                    feedBackIntent.setFeedBackType(FeedBackType.PROGRAM);
                    // The message type and the create flag are set on the intent object before it
                    // is attached to the Intent.
                    feedBackIntent.setMessageType(4);
                    feedBackIntent.setCreateFeedback(true);
                    feedBackIntent.setFileProperty(fileProperty);
                    Intent intent = new Intent();
                    intent.setClass(this, A1FeedbackActivity.class);
                    // putExtra accepts this object only because FeedBackIntent is Serializable or
                    // Parcelable, and the receiving screen has to read it back under the same key.
                    intent.putExtra("FeedBackIntent", feedBackIntent);
                    startActivity(intent);
                    return;
                }
                return;
            }
            ScreenMetrics.openHelp(1);
            return;
        }
        ScreenMetrics.openHelp(2);
    }
}
