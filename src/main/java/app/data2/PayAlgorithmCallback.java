/*
 * Handles the request for a pay method's key. Every outcome clears the manager's busy flag.
 * Success writes the chosen pay type onto the current goods and the key into orderKey before
 * listeners get onPayAlgorithmReady. An unsupported pay method and a request error both show a
 * toast and send onPayAlgorithmFailed; only the toast text differs.
 */
package app.data2;

import callback.TypedApiCallback;

import com.syvilio.tabscanap.bean.net.CodingAlgorithm;
import com.syvilio.tabscanap.util.ResUtils;
import com.syvilio.tabscanobdpro.R;

import purchase.OrderListener;

/**
 * 算法密钥请求回调 — 支持 onNotSupported 和标准 Error 分支。
 */
public final class PayAlgorithmCallback extends TypedApiCallback<CodingAlgorithm> {

    public final OrderManager owner;
    /**
     * The pay type chosen when the request was made. It is copied onto the goods only after a
     * successful reply.
     */
    public final int payType;

    public PayAlgorithmCallback(OrderManager owner, int payType) {
        this.owner = owner;
        this.payType = payType;
    }

    @Override
    public void onNotSupported() {
        owner.busy = false;
        ResUtils.showToast(ResUtils.getString(R.string.pay_way_not_support), false);
        for (OrderListener l : owner.snapshotListeners()) {
            l.onPayAlgorithmFailed();
        }
    }

    @Override
    public void onError(String msg) {
        owner.busy = false;
        ResUtils.showToast(ResUtils.getString(R.string.error_not_network), false);
        for (OrderListener l : owner.snapshotListeners()) {
            l.onPayAlgorithmFailed();
        }
    }

    @Override
    public void onSuccess(CodingAlgorithm data, String systemTime) {
        CodingAlgorithm algo = (CodingAlgorithm) data;
        owner.busy = false;
        // owner.goods must be set before this request is made, or this line throws.
        owner.goods.setPayType(payType);
        // Listeners are told only after the key is stored, so they can read orderKey in
        // onPayAlgorithmReady.
        owner.orderKey = algo.getKey();
        for (OrderListener l : owner.snapshotListeners()) {
            l.onPayAlgorithmReady();
        }
    }
}
