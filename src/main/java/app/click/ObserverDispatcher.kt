/*
 * Acts as one LiveData Observer whose integer type routes each emitted value to a target. That
 * target is cast to the class its branch expects: an activity told of VCI status, a plain
 * function, a question screen, or, for any other type, a fragment that takes a CdispEvent.
 */
package app.click

import androidx.lifecycle.Observer
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity
import com.syvilio.tabscanap.activity.obdgopro.ProQuestionActivity
import com.syvilio.tabscanap.bean.event.CdispEvent
import com.syvilio.tabscanap.bean.event.Vci
import com.syvilio.tabscanap.fragment.BaseFragment

/*数据观察 调度器*/
class ObserverDispatcher(val type: Int,val target: Any): Observer<Any>
{
    override fun onChanged(t: Any?) {
        when(type)
        {
            0 -> {
                val that = target as BaseWithLayoutActivity;
                // The value is cast to a nullable Vci, so a null emission still reaches the
                // activity.
                that.onVciStatusChanged(t as Vci?)
            }

            1 -> {
                val that = target as ((Any?) -> Unit)
                that.invoke(t)
            }

            2 -> {
                val that = target as ProQuestionActivity
                // The value must be an Int. -2 shows the empty view and -1 the error view; any
                // other value is a tab index. For example, 3 selects tab 3, moves viewPager to
                // page 3, then shows empty or content depending on that tab's empty flag.
                val questionId = t as Int
                when (questionId) {
                    -2 -> that.loader.showEmpty()
                    -1 -> that.loader.showError()
                    else -> {
                        // Every tab is deselected first, so only the chosen one stays selected.
                        that.tabItems.forEach { it.tabView.isSelected = false }
                        (that.tabItems[questionId]).tabView.isSelected = true
                        that.binding.viewPager.currentItem = questionId
                        if (that.tabItems[questionId].empty) {
                            that.loader.showEmpty()
                        } else {
                            that.loader.showContent()
                        }
                    }
                }
            }

            else->{
                val that = target as BaseFragment
               that.onCdispEvent(t as CdispEvent)
            }
        }
    }
}
