/*
 * Relays the outcome of a goods appraisal request to the GoodsStatusListeners registered on the
 * given GoodsAppraiseNotifier: onAppraiseLoaded on success, onAppraiseError on failure.
 */
package app.data2;

import com.syvilio.tabscanap.bean.net.GoodsAppraise;
import com.syvilio.tabscanap.util.AppConstants;

import java.util.ArrayList;

import callback.TypedApiCallback;
import listener.GoodsStatusListener;

public final class GoodsAppraiseCallback extends TypedApiCallback<GoodsAppraise> {
    public final GoodsAppraiseNotifier listManager;

    public GoodsAppraiseCallback(GoodsAppraiseNotifier listManager) {
        this.listManager = listManager;
    }

    /**
     * Neither the appraisal nor the message is passed on; listeners only learn that the request
     * succeeded.
     */
    @Override
    public void onTypedSuccess(GoodsAppraise appraise, String msg) {
        ArrayList<GoodsStatusListener> snapshot = listManager.snapshotListeners();
        for (int i = 0, n = snapshot.size(); i < n; i++)
            snapshot.get(i).onAppraiseLoaded();
    }

    @Override
    public void onError(String msg) {
        int code = AppConstants.code;
        ArrayList<GoodsStatusListener> snapshot = listManager.snapshotListeners();
        for (int i = 0, n = snapshot.size(); i < n; i++)
            snapshot.get(i).onAppraiseError();
    }
}
