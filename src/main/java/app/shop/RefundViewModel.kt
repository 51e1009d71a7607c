package app.shop

/** The refund screen's slot for the uploaded media's URLs. */
typealias RefundViewModel = ResultHolder
