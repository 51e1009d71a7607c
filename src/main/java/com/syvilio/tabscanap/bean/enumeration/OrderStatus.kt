package com.syvilio.tabscanap.bean.enumeration

/** Order states as the server numbers them: 0 unpaid, 1 cancelled, 2 paid, 3 refunding, 4 refunded. */
class OrderStatus {
    companion object {
        /** Only an unpaid order can be cancelled. */
        @JvmStatic
        fun cancelable(status: Int): Boolean = status == 0

        @JvmStatic
        fun canRefund(status: Int): Boolean = status == 2

        @JvmStatic
        fun refunding(status: Int): Boolean = status == 3
    }
}
