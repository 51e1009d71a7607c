/*
 * Passes each LiveData value unchanged to the callback and ignores its return value.
 */
package com.syvilio.tabscanap.activity.obdgopro

import androidx.lifecycle.Observer

class LiveDataCallbackObserver(private val callback: Function1<Any?, Any?>) : Observer<Any?> {

    override fun onChanged(bean: Any?) {
        callback.invoke(bean)
    }
}
