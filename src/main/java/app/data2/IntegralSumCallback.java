/*
 * Handles the integral total response for an IntegralRepository. A result is written to
 * preferences first, then to the repository's number and formatted text, and every listener gets
 * onChanged. A failure clears only loading and still calls onChanged, so listeners redraw with the
 * previous total.
 */
package app.data2;

import com.blankj.utilcode.util.SPUtils;
import com.syvilio.tabscanap.bean.net.IntegralSum;

import listener.IntegralListener;
import callback.RequestCallback;

public final class IntegralSumCallback extends RequestCallback {
    public final IntegralRepository owner;

    public IntegralSumCallback(IntegralRepository owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object o, String respJson) {
        IntegralSum result = (IntegralSum) o;
        owner.loading = false;
        SPUtils.getInstance().put("SumIntegral", result.getSumIntegral());
        owner.integral = result.getSumIntegral();
        owner.integralText = owner.formatter.format(owner.integral);
        for (IntegralListener listener : owner.snapshotListeners()) {
            listener.onChanged();
        }
    }

    @Override
    public void onFailure(String msg) {
        super.onFailure(msg);
        owner.loading = false;
        for (IntegralListener listener : owner.snapshotListeners()) {
            listener.onChanged();
        }
    }
}
