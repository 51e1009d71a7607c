/*
 * When the intro animation ends, sets captureStarted on the OBD meter activity and then calls its
 * startMeasure.
 */
package com.syvilio.tabscanap.activity.obdgopro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 加速仪
 */
class AccOBDMeterAnimEndListener(private val activity: ProAccOBDMeterActivity) :
    AnimatorListenerAdapter() {

    /**
     * 动画执行完成
     */
    override fun onAnimationEnd(animation: Animator) {
        // The flag is set before measuring begins.
        activity.captureStarted = true
        activity.startMeasure()
    }
}
