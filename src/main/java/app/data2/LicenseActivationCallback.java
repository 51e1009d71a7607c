/*
 * Completes a license activation for one code serial and goods id and writes the outcome into a
 * ProPurchaseState. On success the returned key goes into the state, and a CodingLicense row is
 * inserted with the serial, goods id, key and end date. On failure the key is cleared, except for
 * one failure message that sends the user back to the order screen.
 */
package app.data2;

import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.syvilio.tabscanap.activity.obdgopro.ProConfirmOrderActivity;
import com.syvilio.tabscanap.bean.net.CodingLicenses;
import com.syvilio.tabscanap.database.CodingLicense;
import com.syvilio.tabscanap.util.DatabaseHelper;
import com.syvilio.tabscanap.util.LogConfig;
import com.syvilio.tabscanap.util.ResUtils;
import com.xiaomi.push.BackendApi;

import callback.RequestCallback;

public final class LicenseActivationCallback extends RequestCallback {
    public final String codeSn;
    public final String goodsId;
    public final ProPurchaseState owner;

    public LicenseActivationCallback(ProPurchaseState owner, String codeSn, String goodsId) {
        this.owner = owner;
        this.codeSn = codeSn;
        this.goodsId = goodsId;
    }

    @Override
    public void onResult(Object o, String respJson) {
        CodingLicenses data = (CodingLicenses) o;
        owner.licenseKey = data.getKey();
        owner.purchasing = false;
        CodingLicense record = new CodingLicense();
        record.setCodeSn(codeSn);
        record.setGoodsId(goodsId);
        record.setLicenses(data.getKey());
        // The parsed end date is stored as epoch milliseconds.
        record.setDate(ResUtils.parseDate(data.getEndDate()).getTime());
        DatabaseHelper.getSession().getCodingLicenseDao().insert(record);
    }

    @Override
    public void onFailure(String msg) {
        int logLevel = LogConfig.level;
        // A "reloadPurchase" failure reopens the order screen for the goods in BackendApi.goodsIntent instead of
        // resetting the key.
        if (TextUtils.equals("reloadPurchase", msg)) {
            // The pending key and lockWaiting are set on OrderManager before the screen opens, so
            // they are in place when it starts; purchasing is left as it was in this branch.
            OrderManager.getInstance().setPendingKey(BackendApi.goodsIntent.getGoods().getGoodsId());
            OrderManager.getInstance().lockWaiting = true;
            Intent intent = new Intent(Utils.getContext(), ProConfirmOrderActivity.class);
            // The new-task flag lets the activity start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("ProGoodsIntent", BackendApi.goodsIntent);
            Utils.getContext().startActivity(intent);
        } else {
            // Any other failure sets the key to an empty string and ends purchasing.
            owner.licenseKey = "";
            owner.purchasing = false;
        }
    }
}
