/*
 * Loads the detail of one store item by id and language and hands it to registered
 * GoodsDataListeners. Before dispatch it marks the item as free when its first area has price 0.
 * Failures report the requested id back through onGoodsError.
 */
package app.data2;

import android.text.TextUtils;

import callback.RequestCallback;

import com.syvilio.tabscanap.bean.net.GoodsArea;
import com.syvilio.tabscanap.bean.net.GoodsDetail;
import com.syvilio.tabscanap.util.UserUtils;
import app.data2.NetRequest;

import java.util.HashMap;
import java.util.List;

import listener.GoodsDataListener;

/**
 * 商品详情加载器 — 按 goodsId 请求详情并通知监听器。
 *
 * <p>使用方式：</p>
 * <pre>
 *   GoodsDetailLoader.instance.addListener(listener);
 *   GoodsDetailLoader.instance.loadDetail(goodsId);
 * </pre>
 */
public final class GoodsDetailLoader extends ListenerRegistry<GoodsDataListener> {

    public static final GoodsDetailLoader instance = new GoodsDetailLoader();

    public void loadDetail(String goodsId) {
        // A null or empty id returns without a request, and no listener is told about it.
        if (TextUtils.isEmpty(goodsId)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("language", UserUtils.getLanguage());

        NetRequest.request("api/obdgo-pro-goods/goodsDetail", params, GoodsDetail.class,
                new RequestCallback() {
                    @Override
                    public void onSuccess(Object data, String systemTime) {
                        GoodsDetail detail = (GoodsDetail) data;
                        List<GoodsArea> goodsAreas = detail.getGoodsArea();
                        // Only the first area decides. Areas [0, 5] mark the item free, while [5,
                        // 0] do not. With a null or empty area list the free flag is left as the
                        // bean already had it.
                        if (goodsAreas != null && goodsAreas.size() > 0) {
                            detail.setFreeGoods(goodsAreas.get(0).getPrice() == 0);
                        }
                        for (GoodsDataListener l : snapshotListeners()) {
                            l.onGoodsLoaded(detail);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        for (GoodsDataListener l : snapshotListeners()) {
                            // The failed id is captured from the call, so a listener can tell
                            // which of several concurrent loads failed.
                            l.onGoodsError(goodsId);
                        }
                    }
                }).execute();
    }
}
