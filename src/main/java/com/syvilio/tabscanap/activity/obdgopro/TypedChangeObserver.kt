/*
 * A LiveData observer whose type decides how the receiver is used. Types 0 and 1 call it as a
 * function with the value; any other type passes the value as a CdispEvent to a fragment.
 */
package com.syvilio.tabscanap.activity.obdgopro

import androidx.lifecycle.Observer
import com.syvilio.tabscanap.bean.event.CdispEvent
import com.syvilio.tabscanap.fragment.BaseBindingFragment

class TypedChangeObserver(private val type: Int, private val receiver: Any?) : Observer<Any?> {

    override fun onChanged(bean: Any?) {
        when (type) {
            0 -> {
                (receiver as Function1<Any?, Any?>).invoke(bean)
            }
            // This branch repeats the type 0 call.
            1 -> {
                (receiver as Function1<Any?, Any?>).invoke(bean)
            }
            else -> {
                (receiver as BaseBindingFragment).onCdispEvent(bean as CdispEvent)
            }
        }
    }
}
