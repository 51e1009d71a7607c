package app.listener;

import com.syvilio.tabscanap.bean.diag.CDispMenuBeanEvent;
import com.syvilio.tabscanap.bean.net.GoodsAppraise;
import com.syvilio.tabscanap.bean.net.ProBrandFun;
import com.syvilio.tabscanap.bean.net.ReportBean;

import java.io.File;
import java.util.Comparator;

/**
 * Orders items by sortKind. Kind 0 sorts menu items by text, ignoring case and ascending. Kinds 1
 * to 3 sort reports by diagnostic time, brand functions by year, and appraisals by creation date,
 * all newest first. Any other kind sorts files by a fixed-length name prefix.
 */
public final class SortComparator implements Comparator {

    public final int sortKind;

    public SortComparator(int sortKind) {
        this.sortKind = sortKind;
    }

    @Override
    public int compare(Object o, Object t1) {
        switch (sortKind) {
            case 0:
                CDispMenuBeanEvent.MenuItem m1 = (CDispMenuBeanEvent.MenuItem) o;
                CDispMenuBeanEvent.MenuItem m2 = (CDispMenuBeanEvent.MenuItem) t1;
                return (m1.menu_text.compareToIgnoreCase(m2.menu_text));
            case 1:
                ReportBean p3 = (ReportBean) o;
                ReportBean p4 = (ReportBean) t1;
                // The second argument is compared against the first, which reverses the natural
                // order and gives descending time.
                return p4.getDiagnostic_time().compareTo(p3.getDiagnostic_time());
            case 2:
                ProBrandFun f3 = (ProBrandFun) o;
                ProBrandFun f4 = (ProBrandFun) t1;
                return f4.getYear().compareTo(f3.getYear());
            case 3:
                GoodsAppraise g3 = (GoodsAppraise) o;
                GoodsAppraise g4 = (GoodsAppraise) t1;
                return g4.getCreatedDate().compareTo(g3.getCreatedDate());
            default:
                File f1 = (File) o;
                File f2 = (File) t1;
                String s1 = f1.getName();
                int index = crashfiles.EventFiles.EVENT_NAME_LENGTH;
                // Only the first EVENT_NAME_LENGTH characters of each name are compared, so names
                // sharing that prefix compare equal. A name shorter than the prefix length throws
                // StringIndexOutOfBoundsException.
                return s1.substring(0, index).compareTo(f2.getName().substring(0, index));
        }
    }
}
