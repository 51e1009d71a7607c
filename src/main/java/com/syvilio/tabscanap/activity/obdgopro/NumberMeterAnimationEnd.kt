/*
 * Ends the number meter's intro property animation by clearing animations on all five value texts
 * and indicators and showing the no-server-data string in every value field. It then flags the
 * activity finished and starts its data refresh.
 */
package com.syvilio.tabscanap.activity.obdgopro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.syvilio.tabscanobdpro.R
import app.common.util.CommonUtils

class NumberMeterAnimationEnd(private val activity: ProMeterNumberActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.binding.apply {
            CommonUtils.clearAnimations(
                *arrayOf(
                    firstValueText, secondValueText, thirdValueText, fourthValueText, fifthValueText,
                    firstIndicator, secondIndicator, thirdIndicator, fourthIndicator, fifthIndicator
                )
            )
            val none = activity.getString(R.string.no_server_data)
            firstValueText.text = none
            secondValueText.text = none
            thirdValueText.text = none
            fourthValueText.text = none
            fifthValueText.text = none

            // animationFinished is set before startDataRefresh, so it already reads true when the
            // refresh begins.
            activity.animationFinished = true
            activity.startDataRefresh()
        }
    }
}
