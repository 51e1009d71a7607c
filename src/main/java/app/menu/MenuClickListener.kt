/*
 * Handles taps on menu rows by type. Types 0 and 1 mark the tapped item of a menu event, store its
 * button ID as the back flag, record the click with CDispMenu and call lockAndSignalAll; type 1
 * also passes the search text and redraws. Any other type sends action 2 to a
 * ProRefundMediaAdapter listener.
 */
package app.menu

import android.view.View
import com.syvilio.tabscanap.adapter.obdgo.A1MenuAdapter
import com.syvilio.tabscanap.adapter.obdgopro.ProRefundMediaAdapter
import com.syvilio.tabscanap.jni.diagnostic.CDispMenu

class MenuClickListener(private val position: Int, private val type: Int, private val adapter: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val dispatcher = adapter as MenuTarget
                // A missing event or item list ends the click without any effect.
                val evt = dispatcher.event ?: return
                if (evt.menuItems == null) return

                val item = evt.menuItems.get(position)
                evt.setBackFlag(item.DF_FreeBtn_ID)
                // The key joins title and item count and the value joins menu text and button ID,
                // e.g. title "Main" with 3 items and ID 7 on "Read" gives "Main3" and "Read7".
                CDispMenu.addClickMap(evt.title + evt.menuItems.size, evt.getnDispType(), item.menu_text + item.DF_FreeBtn_ID)
                item.setClicked(true)
                evt.lockAndSignalAll()
            }

            1 -> {
                val a1MenuAdapter = adapter as A1MenuAdapter
                val evt = a1MenuAdapter.menuEvent ?: return
                if (evt.menuItems == null) return

                val item = evt.menuItems.get(position)
                evt.setBackFlag(item.DF_FreeBtn_ID)
                CDispMenu.addClickMap(evt.title + evt.menuItems.size, evt.getnDispType(), item.menu_text + item.DF_FreeBtn_ID)
                item.setClicked(true)
                // The search text is set before lockAndSignalAll so it is already on the event
                // when the signal goes out.
                evt.setSearchTxt(a1MenuAdapter.searchText)
                evt.lockAndSignalAll()
                a1MenuAdapter.notifyDataSetChanged()
            }

            else -> {
                val adapter = adapter as ProRefundMediaAdapter
                adapter.listener.onMediaAction(2, position)
            }
        }
    }
}
