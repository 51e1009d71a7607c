package app.dialog;

import com.syvilio.tabscanap.bean.normal.SideBean;

import java.util.Comparator;

/**
 * Orders the car list by letter group, "#" last, then by spelling.
 */
public final class SideBeanComparator implements Comparator<SideBean> {
    public final int kind;

    public SideBeanComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(SideBean a, SideBean b) {
        if (a.isNotABC() != b.isNotABC()) {
            return a.isNotABC() ? 1 : -1;
        }
        return a.getPy().compareTo(b.getPy());
    }
}
