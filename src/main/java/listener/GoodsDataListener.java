package listener;

import com.syvilio.tabscanap.bean.net.GoodsDetail;

/** Hears GoodsDetailLoader: a goods item's detail, or the goods id whose detail failed. */
public interface GoodsDataListener extends Listener {
    void onGoodsLoaded(GoodsDetail detail);

    void onGoodsError(String goodsId);
}
