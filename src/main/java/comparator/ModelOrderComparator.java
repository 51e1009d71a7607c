/*
 * Sorts ProBrandFun items by model name, ignoring case.
 */
package comparator;

import com.syvilio.tabscanap.bean.net.ProBrandFun;

import java.util.Comparator;

/** Models in the order of their names. */
public final class ModelOrderComparator implements Comparator<Object> {
    @Override
    public int compare(Object a, Object b) {
        // A null model compares as the text "null"; an item of any other type throws
        // ClassCastException.
        return String.valueOf(((ProBrandFun) a).getModel()).compareToIgnoreCase(String.valueOf(((ProBrandFun) b).getModel()));
    }
}
