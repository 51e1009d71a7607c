/*
 * Sorts refund applications by createdDate, latest first, by swapping the arguments to
 * compareValues.
 */
package com.syvilio.tabscanap.activity.obdgopro

import com.syvilio.tabscanap.bean.net.RefundApply

class CreatedDateComparator : Comparator<RefundApply> {
    override fun compare(fb: RefundApply, fb1: RefundApply): Int {
        return compareValues(fb1.createdDate, fb.createdDate)
    }
}
