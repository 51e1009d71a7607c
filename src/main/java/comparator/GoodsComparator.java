package comparator;

import com.syvilio.tabscanap.bean.net.ProGoods;

import java.util.Comparator;

import app.data2.PurchaseRecordPresenter;

/**
 * Orders the goods list of the home tab. Mode 1 puts the goods the user has bought for this car
 * first; otherwise, and within each group, the server's order stays (the sort is stable).
 */
public final class GoodsComparator implements Comparator<ProGoods> {
    public final int mode;

    public GoodsComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(ProGoods a, ProGoods b) {
        if (mode != 1) {
            return 0;
        }
        PurchaseRecordPresenter records = PurchaseRecordPresenter.INSTANCE;
        return Boolean.compare(records.isGoodsPurchased(b.getGoodsId()), records.isGoodsPurchased(a.getGoodsId()));
    }
}
