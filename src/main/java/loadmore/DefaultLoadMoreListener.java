package loadmore;

import com.syvilio.tabscanap.widget.hardcustom.AutoLoadRecyclerView;

import app.data2.GoodsAppraiseListManager;

/** Next page of a list: type 2 is the review list of the goods. */
public final class DefaultLoadMoreListener implements AutoLoadRecyclerView.LoadMoreListener {
    public final int type;

    public DefaultLoadMoreListener(int type) {
        this.type = type;
    }

    @Override
    public void onLoadMore() {
        if (type == 2) {
            GoodsAppraiseListManager.instance.page++;
            GoodsAppraiseListManager.instance.loadNextPage();
        }
    }
}
