package androidx.core.app;

import com.syvilio.tabscanap.activity.obdgopro.ProPointsScheduleActivity;

import app.data2.IntegralListLoader;

/**
 * The retry of a screen's page-state controller; kind selects the screen. Kind 4: the points
 * history loads again from its first page.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;

    public a_2(int kind, Object target) {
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
            default:
                return;
        }
    }
}
