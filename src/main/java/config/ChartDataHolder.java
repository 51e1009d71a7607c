/*
 * Keeps left and right chart series in shared, mutable static lists. It returns one series' data
 * points by index, or a new empty list when the index is past the end.
 */
package config;

import com.syvilio.tabscanap.bean.normal.DataStreamChartBean;
import com.syvilio.tabscanap.util.ChartSeries;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class ChartDataHolder {
    public static ArrayList leftChartData = new ArrayList();
    public static ArrayList rightChartData = new ArrayList();
    public static ArrayList chartCache = new ArrayList();

    public static List<DataStreamChartBean> getRightChartData(int index) {
        // A negative index passes the size check and makes get throw IndexOutOfBoundsException.
        // Every element must be a ChartSeries, or the cast fails.
        return rightChartData != null && rightChartData.size() > index ? ((ChartSeries) rightChartData.get(index)).getData() : new LinkedList<>();
    }

    public static List<DataStreamChartBean> getLeftChartData(int index) {
        return leftChartData != null && leftChartData.size() > index ? ((ChartSeries) leftChartData.get(index)).getData() : new LinkedList<>();
    }
}
