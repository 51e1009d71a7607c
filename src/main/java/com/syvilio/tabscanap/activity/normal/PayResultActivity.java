/*
 * Shows the outcome of a payment from the integer result extra; success also notifies PayUtils,
 * while failure and cancel swap in the failure image.
 */
package com.syvilio.tabscanap.activity.normal;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.util.PayUtils;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

public class PayResultActivity extends BaseActivity {
    @BindView(R.id.img_pay)
    ImageView imgPay;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    @OnClick(R.id.back_pay)
    public void onGoBack() {
        finish();
    }

    @Override public int getLayoutId() {
        return R.layout.pay_result;
    }

    @Override public void initViews() {
        Intent intent = getIntent();
        // A missing extra defaults to 0 and counts as success. Values other than 0, 1 and 2 leave
        // the layout's default text and image.
        int pay_result = intent.getIntExtra("result", 0);
        switch (pay_result) {
            case 0:
                PayUtils.notifyPaySuccess();
                tvPay.setText(ResUtils.getString(R.string.pay_success));
                break;
            case 1:
                tvPay.setText(ResUtils.getString(R.string.pay_fail));
                imgPay.setImageResource(R.drawable.pay_fail);
                break;
            case 2:
                tvPay.setText(ResUtils.getString(R.string.pay_cancel));
                imgPay.setImageResource(R.drawable.pay_fail);
                break;
        }
    }
}
