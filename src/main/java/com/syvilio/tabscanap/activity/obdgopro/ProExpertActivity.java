/*
 * Shows one coding item in expert mode and turns a single bottom button into the next step the
 * user needs. initData reads the ProGoodsIntent extra into static BackendApi fields and fills the
 * discount hint. onResume derives bottomMode and the button text from those fields and the login
 * state. toProgram, bound to the button, acts on bottomMode. onResume recomputes the mode each
 * time the screen resumes, so coming back from another screen refreshes the button.
 */
package com.syvilio.tabscanap.activity.obdgopro;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

import butterknife.BindView;
import butterknife.OnClick;

import app.coding2.ActivityNavigator;
import app.coding2.CodingDiagHelper;
import app.data2.OrderManager;
import app.data2.VehicleSelector;

import com.syvilio.tabscanap.activity.obdgo.A1BaseActivity;
import com.syvilio.tabscanap.activity.obdgo.A1OBDConnectActivity;
import com.syvilio.tabscanap.bean.intent.ProGoodsIntent;
import com.syvilio.tabscanap.bean.normal.CodingDiagBean;
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanap.util.UserUtils;
import com.syvilio.tabscanobdpro.R;
import com.xiaomi.push.BackendApi;

public class ProExpertActivity extends A1BaseActivity {

    @BindView(R.id.bottom_fun)
    TextView bottomBtn;
    @BindView(R.id.discount_hint)
    TextView discountHint;

    /**
     * Set only in onResume: 4 when no model is chosen, 0 when not logged in, 2 when the goods are
     * unpaid and not free, and 3 when they are purchased or free. toProgram switches on it.
     */
    public int bottomMode;

    @Override
    public final int getLayoutId() {
        return R.layout.act_obdgo_pro_expert;
    }

    @Override
    public final void initData() {
        // Without the "ProGoodsIntent" extra the method returns at once, leaving the BackendApi fields
        // and the discount hint untouched.
        BackendApi.goodsIntent = (ProGoodsIntent) getIntent().getSerializableExtra("ProGoodsIntent");
        if (BackendApi.goodsIntent == null) {
            return;
        }
        BackendApi.goods = BackendApi.goodsIntent.getGoods();
        BackendApi.goodsCar = BackendApi.goodsIntent.getCarInfo();

        setTitleText(ResUtils.getString(R.string.expert_mode));

        if (BackendApi.goods.hasDiscount()) {
            // getDiscount() is used as a fraction. 0.75 gives 100 - 75 = 25, and the decimal
            // value is truncated, so 0.755 also gives 25.
            discountHint.setText(String.format(ResUtils.getString(R.string.discount_hint),
                    BackendApi.goodsIntent.getWasPriceString(),
                    100 - new BigDecimal(String.valueOf(BackendApi.goods.getDiscount())).movePointRight(2).intValue(),
                    BackendApi.goods.getDescription()));
        }
        // Visibility uses the same hasDiscount test, so the hint shows only when its text was just
        // filled.
        this.discountHint.setVisibility(BackendApi.goods.hasDiscount() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The checks run in priority order: empty car info wins even for a logged-in buyer, then
        // login, then purchase state. For example, a logged-in user with a car chosen and
        // unpurchased, non-free goods gets mode 2, with the current price as the button text.
        if (TextUtils.isEmpty(BackendApi.goodsCar.getInfo())) {
            bottomMode = 4;
            bottomBtn.setText(ResUtils.getString(R.string.sel_model));
        } else if (UserUtils.isLoggedIn()) {
            if (!BackendApi.goods.isPurchased()) {
                if (BackendApi.goodsIntent.isFree()) {
                    //excute free
                    bottomMode = 3;
                    bottomBtn.setText(ResUtils.getString(R.string.coding_program));
                } else {
                    //go order
                    bottomMode = 2;
                    bottomBtn.setText(BackendApi.goodsIntent.getCurrPriceString());
                }
            } else {
                //excute
                bottomMode = 3;
                bottomBtn.setText(ResUtils.getString(R.string.coding_program));
            }
        } else {
            //go login
            bottomMode = 0;
            bottomBtn.setText(ResUtils.getString(R.string.login));
        }
    }

    @OnClick
    public void toProgram(View view) {
        // Acts on the mode last set by onResume. A mode outside 0 to 4 does nothing.
        switch (bottomMode) {
            case 0:
                // The pending flag is raised before the login screen is launched.
                BackendApi.goodsLoginPending = true;
                launchActivity(ProLoginActivity.class, false);
                break;
            case 1:
                // When VciStatus is 0, the connect screen opens instead. Otherwise a coding bean
                // with enter type 121 is built from the stored car and goods and passed to
                // downloadOrStartCoding.
                if (JNIConstant.VciStatus == 0) {
                    openActivity(A1OBDConnectActivity.class);
                } else {
                    CodingDiagBean bean = CodingDiagHelper.createCodingBean(BackendApi.goodsCar, BackendApi.goods);
                    bean.setEnterType(121);
                    bean.setCodingOp(true);
                    bean.setStartDiag(true);
                    CodingDiagHelper.downloadOrStartCoding(bean);
                }
                break;
            case 2:
                // The goods id becomes OrderManager's pending key, and the same ProGoodsIntent is
                // passed under the key that initData reads.
                OrderManager.getInstance().setPendingKey(BackendApi.goodsIntent.getGoods().getGoodsId());
                Intent intent = new Intent(ProExpertActivity.this, ProConfirmOrderActivity.class);
                intent.putExtra("ProGoodsIntent", BackendApi.goodsIntent);
                startActivity(intent);
                break;
            case 3:
                // When startConnectIfDisconnected returns true, coding is not started on this
                // click.
                if (ActivityNavigator.startConnectIfDisconnected()) {
                    return;
                }
                CodingDiagBean bean = CodingDiagHelper.createCodingBean(BackendApi.goodsCar, BackendApi.goods);
                // Same bean setup as mode 1 but with enter type 303, and startCoding is called
                // directly instead of downloadOrStartCoding.
                bean.setEnterType(303);
                bean.setCodingOp(true);
                bean.setStartDiag(true);
                CodingDiagHelper.startCoding(bean);
                break;
            case 4:
                // Mode 4 only starts loading vehicle brands; nothing else on this screen changes
                // here.
                VehicleSelector.INSTANCE.loadBrands();
                break;
        }
    }
}
