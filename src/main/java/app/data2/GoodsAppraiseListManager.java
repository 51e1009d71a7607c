/*
 * Requests goods appraisals fifteen at a time, newest first, for the goods id held in goodsId.
 * Each page is appended to the shared appraises list, and the whole accumulated list goes to the
 * AppraiseListeners. The loading flag drops overlapping calls until a callback resets it.
 */
package app.data2;

import com.syvilio.tabscanap.bean.net.GoodsAppraise;
import com.syvilio.tabscanap.util.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import callback.RequestCallback;
import listener.AppraiseListener;

/**
 * Loads pages of goods appraisals and notifies AppraiseListeners.
 */
public final class GoodsAppraiseListManager extends ListenerRegistry<AppraiseListener> {

    public static final GoodsAppraiseListManager instance = new GoodsAppraiseListManager();

    public final ArrayList<GoodsAppraise> appraises = new ArrayList<>();
    /**
     * Must be set before loadNextPage; it is sent as the goodsId parameter.
     */
    public String goodsId;
    public boolean loading;
    public boolean hasMore;
    /**
     * Sent as the page parameter of each request.
     */
    public int page = 0;

    public final void loadNextPage() {
        if (loading) return;
        loading = true;
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("sort", "createdDate,desc");
        params.put("size", 15);
        params.put("goodsId", goodsId);
        params.put("language", UserUtils.getLanguage());
        NetRequest.get("api/obdgo-pro-goods-appraises", params,
                GoodsAppraise.class,
                new RequestCallback() {
                    @Override
                    public void onSuccess() {
                        // A success with no list ends paging and reports the list as it stands.
                        loading = false;
                        hasMore = false;
                        ArrayList<AppraiseListener> snapshot = snapshotListeners();
                        for (int i = 0, n = snapshot.size(); i < n; i++) snapshot.get(i).onAppraisesLoaded(appraises);
                    }

                    @Override
                    public void onError(String msg) {
                        super.onError(msg);
                        loading = false;
                        hasMore = false;
                        ArrayList<AppraiseListener> snapshot = snapshotListeners();
                        for (int i = 0, n = snapshot.size(); i < n; i++) snapshot.get(i).onLoadFailed();
                    }

                    @Override
                    public void onListSuccess(String msg, List beans) {
                        // Pages are appended, so listeners receive everything loaded so far, not
                        // just this batch.
                        GoodsAppraiseListManager.this.appraises.addAll(beans);
                        // More pages are assumed only when the batch is non-empty and a multiple
                        // of 15: 15 or 30 items give true, while 7 or 0 give false.
                        hasMore = beans.size() > 0 && beans.size() % 15 <= 0;
                        loading = false;
                        ArrayList<AppraiseListener> snapshot = snapshotListeners();
                        for (int i = 0, n = snapshot.size(); i < n; i++) snapshot.get(i).onAppraisesLoaded(appraises);
                    }
                })
                .execute();
    }
}
