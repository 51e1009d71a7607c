/*
 * Feeds order list responses into an OrderListRepository and chooses which listener call to make.
 * A list result appends rows and always calls onUpdated, even for an empty list. A completion with
 * no list, or a failure, gives onEmpty when the repository holds no records. Otherwise a
 * completion gives onUpdated and a failure gives onError. Every path clears loading.
 */
package app.data2;

import java.util.List;

import listener.OrderListListener;
import callback.RequestCallback;

public final class OrderListCallback extends RequestCallback {
    public final OrderListRepository owner;

    public OrderListCallback(OrderListRepository owner) {
        this.owner = owner;
    }

    @Override
    public void onListResult(String respJson, List data) {
        owner.loading = false;
        if (data.size() > 0) {
            int remainder = data.size() % 15;
        }
        owner.records.addAll(data);
        owner.notifyChanged();
    }

    @Override
    public void onSuccess() {
        owner.loading = false;
        if (owner.records.size() > 0) {
            owner.notifyChanged();
        } else {
            for (OrderListListener listener : owner.snapshotListeners()) {
                listener.onEmpty();
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        super.onFailure(msg);
        owner.loading = false;
        if (owner.records.size() > 0) {
            for (OrderListListener listener : owner.snapshotListeners()) {
                listener.onError();
            }
        } else {
            for (OrderListListener listener : owner.snapshotListeners()) {
                listener.onEmpty();
            }
        }
    }
}
