/*
 * Tracks which goods the logged-in user has bought for the vehicle now selected in
 * VehicleSelector. loadPurchaseRecords fetches the purchase records, and every outcome clears the
 * loading flag and calls ProGoodsManager.sortAndNotify so the goods list can be re-sorted.
 * isGoodsPurchased answers from the cached set.
 */
package app.data2;

import android.text.TextUtils;

import androidx.appcompat.widget.ParamAndSqlHelpers;

import callback.RequestCallback;
import com.syvilio.tabscanap.bean.net.OrderGoods;
import com.syvilio.tabscanap.util.UserUtils;
import com.xiaomi.push.BackendApi;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class PurchaseRecordPresenter extends ListenerRegistry {
    public static final PurchaseRecordPresenter INSTANCE = new PurchaseRecordPresenter();
    /**
     * Goods ids whose record has canUse equal to 0. The set is replaced on a list or empty
     * response and left as it was on failure.
     */
    public final HashSet purchasedGoodsIds = new HashSet();
    /**
     * Guards against overlapping requests; each of the three callbacks resets it, otherwise every
     * later load would be skipped.
     */
    public boolean loading = false;

    public boolean isGoodsPurchased(String goodsId) {
        return this.purchasedGoodsIds.contains(goodsId);
    }

    public void loadPurchaseRecords() {
        // Does nothing while a request is in flight or when no user is logged in; an empty vehicle
        // key also stops the load before the flag is set.
        if (this.loading || !UserUtils.isLogin()) {
            return;
        }
        VehicleSelector vehicleSelector = VehicleSelector.INSTANCE;
        String vehicleKey = vehicleSelector.getVehicleKey();
        if (TextUtils.isEmpty(vehicleKey)) {
            return;
        }
        this.loading = true;
        // The vehicle key is brandId + carModeId + yearId, for example "12" + "34" + "56" gives
        // goodsId "123456". vin is added only when a frame number exists.
        HashMap params = ParamAndSqlHelpers.paramMap("goodsId", vehicleKey);
        String frameNumber = vehicleSelector.getFrameNumber();
        if (!TextUtils.isEmpty(frameNumber)) {
            params.put("vin", frameNumber);
        }
        BackendApi.get("api/brand-vehicle-user-purchase-records", params, OrderGoods.class, new RequestCallback() {
            @Override
            public final void onEmpty() {
                PurchaseRecordPresenter.this.purchasedGoodsIds.clear();
                PurchaseRecordPresenter.this.loading = false;
                ProGoodsManager.INSTANCE.sortAndNotify();
            }

            @Override
            public final void onFailure(String message) {
                super.onFailure(message);
                PurchaseRecordPresenter.this.loading = false;
                ProGoodsManager.INSTANCE.sortAndNotify();
            }

            @Override
            public final void onListResult(String message, List list) {
                PurchaseRecordPresenter.this.loading = false;
                PurchaseRecordPresenter.this.purchasedGoodsIds.clear();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    OrderGoods orderGoods = (OrderGoods) it.next();
                    // Records whose canUse is anything other than 0 are left out, so they count as
                    // not purchased.
                    if (orderGoods.getCanUse() == 0) {
                        PurchaseRecordPresenter.this.purchasedGoodsIds.add(orderGoods.getGoodsId());
                    }
                }
                ProGoodsManager.INSTANCE.sortAndNotify();
            }
        }).execute();
    }
}
