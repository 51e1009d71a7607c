/*
 * Click callback that ignores the tapped view and asks the fragment's startLoginOr to open
 * A1PersonalActivity.
 */
package com.syvilio.tabscanap.fragment.obdgopro

import android.view.View
import listener.ClickCallback
import com.syvilio.tabscanap.activity.obdgo.A1PersonalActivity

class PersonalClickListener(private val fragment: ProMineMainFragment) : ClickCallback {
    override fun onClick(view: View?) {
        fragment.startLoginOr(A1PersonalActivity::class.java)
    }
}
