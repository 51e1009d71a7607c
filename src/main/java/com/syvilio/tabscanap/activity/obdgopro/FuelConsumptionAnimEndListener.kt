/*
 * When the intro animation ends, clears the six animation views on the fuel consumption screen,
 * sets captureStarted and then starts measuring.
 */
package com.syvilio.tabscanap.activity.obdgopro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.common.util.CommonUtils

class FuelConsumptionAnimEndListener(private val activity: ProFuelConsumptionActivity) : AnimatorListenerAdapter() {

    /**
     * 动画执行完成
     */
    override fun onAnimationEnd(animation: Animator) {
        // All six views are cleared before the flag is set and measuring starts.
        CommonUtils.clearAnimations(activity.getBinding().animBackground, activity.getBinding().animRing, activity.getBinding().animPointer, activity.getBinding().animLight, activity.getBinding().animGlow, activity.getBinding().animText)
        activity.captureStarted = true
        activity.startMeasure()
    }
}
