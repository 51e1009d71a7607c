/*
 * Orders ProBrandFun entries by their model string in natural String order, which is
 * case-sensitive; a null model or an argument that is not a ProBrandFun throws.
 */
package com.syvilio.tabscanap.adapter.obdgopro;

import com.syvilio.tabscanap.bean.net.ProBrandFun;

import java.util.Comparator;

public final class ProBrandModelComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        ProBrandFun brand1 = (ProBrandFun) o1;
        ProBrandFun brand2 = (ProBrandFun) o2;
        return brand1.getModel().compareTo(brand2.getModel());
    }
}
