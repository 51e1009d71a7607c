/*
 * Holds the user's integral total, read from the preferences key "SumIntegral" (0 when absent),
 * with a locale-formatted copy such as "12,345" for 12345 in an English locale;
 * IntegralSumCallback updates both.
 */
package app.data2;

import com.blankj.utilcode.util.SPUtils;

import java.text.NumberFormat;

import listener.IntegralListener;

public final class IntegralRepository extends ListenerRegistry<IntegralListener> {
    public static final IntegralRepository instance = new IntegralRepository();

    public final NumberFormat formatter = NumberFormat.getNumberInstance();
    public boolean loading = false;
    public int integral;
    public String integralText;

    public IntegralRepository() {
        integral = SPUtils.getInstance().getInt("SumIntegral", 0);
        integralText = formatter.format(integral);
    }
}
