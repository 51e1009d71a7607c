/*
 * When the intro animation ends, marks capture as started on the real-time OBD activity and starts
 * measuring.
 */
package com.syvilio.tabscanap.activity.obdgopro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * 加速仪
 */
class AccOBDRealAnimEndListener(private val activity: ProAccOBDRealActivity) :
    AnimatorListenerAdapter() {

    /**
     * 动画执行完成
     */
    override fun onAnimationEnd(animation: Animator) {
        // The adapter's default onAnimationEnd does nothing, so this call adds no behavior.
        super.onAnimationEnd(animation)
        activity.captureStarted = true
        activity.startMeasure()
    }
}
