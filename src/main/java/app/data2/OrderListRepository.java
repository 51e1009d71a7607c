/*
 * Loads purchase records, first page only, the 15 newest by creation date with type 0, and hands
 * results to OrderListCallback, which fills records and notifies listeners.
 */
package app.data2;

import com.syvilio.tabscanap.bean.net.OrderGoods;
import com.xiaomi.push.BackendApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import listener.OrderListListener;

public final class OrderListRepository extends ListenerRegistry<OrderListListener> {
    public static final OrderListRepository instance = new OrderListRepository();

    public final ArrayList<OrderGoods> records = new ArrayList<>();
    public boolean loading = false;

    public void loadOrders() {
        // records is emptied even when a request is already running; that request's result then
        // refills it, and no second request goes out.
        records.clear();
        if (!loading) {
            loading = true;
            Map<String, Object> params = new HashMap<>();
            params.put("type", 0);
            params.put("sort", "createdDate,desc");
            params.put("size", 15);
            params.put("page", 0);
            BackendApi.get("api/obdgo-pro-user-purchase-records-login", params, OrderGoods.class, new OrderListCallback(this)).execute();
        }
    }

    public void notifyChanged() {
        for (OrderListListener listener : snapshotListeners()) {
            listener.onUpdated();
        }
    }
}
