package androidx.core.app;

import com.syvilio.tabscanap.activity.obdgopro.ProPointsScheduleActivity;

import app.data2.IntegralListLoader;

/**
 * The retry of a screen's page-state controller; kind selects the screen. Kind 4: the points
 * history loads again from its first page. Kind 3: the reviews of a goods item, likewise.
 */
public final class PageStateRetry implements Runnable {
    public final int kind;
    public final Object target;

    public PageStateRetry(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((ProPointsScheduleActivity) target).loader.showLoading();
                IntegralListLoader.instance.reset();
                return;
            case 3:
                // the reviews load again from their first page
                ((com.syvilio.tabscanap.activity.obdgopro.ProAppraiseListActivity) target).pageStateController.showLoading();
                app.data2.GoodsAppraiseListManager.instance.page = 0;
                app.data2.GoodsAppraiseListManager.instance.appraises.clear();
                app.data2.GoodsAppraiseListManager.instance.loadNextPage();
                return;
            default:
                return;
        }
    }
}
