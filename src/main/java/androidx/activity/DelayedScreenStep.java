package androidx.activity;

import com.syvilio.tabscanap.activity.BaseActivity;
import com.syvilio.tabscanap.activity.tech.MainActivity;

import app.data2.OrderListRepository;

/**
 * Deferred step; kind selects it: 3 loads the tech goods detail again, 4 leaves the tech splash for the brand list, 6 reloads the order
 * list.
 */
public final class DelayedScreenStep implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedScreenStep(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((BaseActivity) target).openActivitySingleTop(MainActivity.class, true);
                return;
            case 3:
                app.data2.GoodsDetailLoader.instance.loadDetail(com.syvilio.tabscanap.activity.obdgopro.ScreenMetrics.goods.getGoodsId());
                return;
            case 6:
                ((OrderListRepository) target).loadOrders();
                return;
            default:
        }
    }
}
