package app.click

import androidx.lifecycle.Observer
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity
import com.syvilio.tabscanap.bean.event.CdispEvent
import com.syvilio.tabscanap.jni.diagnostic.task.CdispNavigator

/*数据同步 事件通知*/
class CdispObserver(val type: Int,val tag: Any) :Observer<Any>
{
    /**
     * Type 0 sends the event to the activity, then opens the screen for its page. Any other type expects a one-argument function and
     * passes the value on unchanged, null included.
     */
    override fun onChanged(t: Any?) {
        when(type)
        {
            0 ->{
                val that = tag as BaseWithLayoutActivity
                that.onCdispEvent(t as CdispEvent)
                CdispNavigator.showPage(that, t)
            }

            else->{
                var that = tag as ((Any?) -> Unit)
                that.invoke(t)
            }
        }
    }
}
