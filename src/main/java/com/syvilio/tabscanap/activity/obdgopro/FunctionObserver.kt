/*
 * Forwards each LiveData value to the given function. Both tag branches make the same call, so tag
 * has no effect on behavior.
 */
package com.syvilio.tabscanap.activity.obdgopro

import androidx.lifecycle.Observer

class FunctionObserver(private val tag: Int, private val consumer: Function1<Any?, Any?>) :
    Observer<Any?> {
    override fun onChanged(bean: Any?) {
        when (tag) {
            0 -> {
                consumer.invoke(bean)
            }
            else -> {
                consumer.invoke(bean)
            }
        }
    }
}
