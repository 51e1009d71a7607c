/*
 * Loads the integral record list page by page from the backend and keeps the accumulated records
 * in items. loadMore sends one request at a time, guarded by loading. Its callback appends each
 * page, updates canLoadMore and tells listeners onLoaded, onEmpty or onLoadFailed. reset clears
 * the state and requests page 0 again. The request uses page as it stands at call time.
 */
package app.data2;

import androidx.appcompat.widget.ParamAndSqlHelpers;

import com.syvilio.tabscanap.bean.net.Integral;
import com.xiaomi.push.BackendApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import contract.IntegralListener;
import callback.RequestCallback;

/**
 * 积分列表数据加载器，管理分页加载积分流水。
 *
 * <p>维护当前页码、累积的积分记录数据和加载状态，
 * 通过监听者向 UI 层推送数据和状态变化。
 */
public final class IntegralListLoader extends ListenerRegistry<IntegralListener> {

    public static final IntegralListLoader instance = new IntegralListLoader();

    /** 当前请求的页码（从 0 开始） */
    public int page = 0;

    /** 是否还有更多数据可加载 */
    public boolean canLoadMore;

    /** 已加载的积分记录列表 */
    public final ArrayList<Integral> items = new ArrayList<>();

    /** 防重复提交标记 */
    public boolean loading = false;


    /** 重置列表，变更条件后重新加载 */
    public final void reset() {
        canLoadMore = true;
        page = 0;
        items.clear();
        // If a request is still in flight, loadMore returns at once, so this call clears items
        // without starting a new load.
        loadMore();
    }

    /** 将已加载数据推送给所有监听者 */
    public final void notifyListeners() {
        for (var listener : snapshotListeners()) {
            listener.onLoaded();
        }
    }

    /**
     * 加载当前页的积分数据。
     *
     * <p>使用 {@link #loading} 标记防止重复请求；
     * 按创建时间降序请求，每页 15 条。
     */
    public final void loadMore() {
        // The flag is cleared in onFinish, onError and onListSuccess. Until one of them runs,
        // further calls do nothing.
        if (loading) {
            return;
        }
        loading = true;
        // Sorting by createdDate descending returns the newest records first. The size of 15 must
        // match the page-size check in onListSuccess.
        HashMap map = ParamAndSqlHelpers.paramMap("sort", "createdDate,desc");
        map.put("size", 15);
        map.put("page", page);
        BackendApi.get("api/obdgo-pro-user-integrals-list",
                        map,
                        Integral.class,
                        new RequestCallback() {
                            @Override
                            public void onFinish() {
                                canLoadMore = false;
                                loading = false;
                                // When records have already been loaded, finishing reports
                                // onLoaded; when there are none, it reports onEmpty.
                                if (items.size() > 0) {
                                    notifyListeners();
                                } else {
                                    for (var listener : snapshotListeners()) {
                                        listener.onEmpty();
                                    }
                                }
                            }

                            @Override
                            public void onError(String msg) {
                                super.onError(msg);
                                canLoadMore = false;
                                loading = false;
                                // A failure after some pages keeps the existing records and
                                // reports onLoadFailed. A failure with nothing loaded reports
                                // onEmpty.
                                if (items.size() > 0) {
                                    for (var listener : snapshotListeners()) {
                                        listener.onLoadFailed();
                                    }
                                } else {
                                    for (var listener : snapshotListeners()) {
                                        listener.onEmpty();
                                    }
                                }
                            }

                            @Override
                            public void onListSuccess(String msg, List models) {
                                loading = false;
                                // Worked values: 15 or 30 records give true, 7 records give false,
                                // and an empty list gives false.
                                canLoadMore = models.size() > 0 && models.size() % 15 <= 0;
                                // Records are appended, not replaced, so items grows across pages
                                // until reset clears it.
                                items.addAll(models);
                                notifyListeners();
                            }
                        })
                .execute();
    }

}
