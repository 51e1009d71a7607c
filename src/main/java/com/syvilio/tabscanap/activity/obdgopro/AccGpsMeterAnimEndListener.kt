/*
 * Once the intro animation finishes, this listener clears the six gauge animation views on the GPS
 * meter screen and sets captureStarted. It then fills the five reading titles from string
 * resources and starts the shared location tracker listening.
 */
package com.syvilio.tabscanap.activity.obdgopro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanobdpro.R
import app.common.util.CommonUtils
import app.data2.SensorLocationTracker

/**
 * 加速仪
 */
class AccGpsMeterAnimEndListener(private val activity: ProAccGpsMeterActivity) : AnimatorListenerAdapter() {

    /**
     * 动画执行完成
     */
    override fun onAnimationEnd(animation: Animator) {
        CommonUtils.clearAnimations(activity.binding.animBackground, activity.binding.animRing, activity.binding.animPointer, activity.binding.animLight, activity.binding.animGlow, activity.binding.animText)
        activity.captureStarted = true

        activity.binding.tvAltitudeTitle.text = ResUtils.getString(R.string.acc_real_altitude)
        activity.binding.tvGpsAccuracyTitle.text = ResUtils.getString(R.string.acc_real_gps_accuracy)
        activity.binding.tvSpeedTitle.text = ResUtils.getString(R.string.speed)
        activity.binding.tvTimingTitle.text = ResUtils.getString(R.string.timing)
        activity.binding.tvDistanceTitle.text = ResUtils.getString(R.string.acc_distance)

        // This call comes last, so the flag and titles are already in place when the tracker
        // starts.
        SensorLocationTracker.InstanceHolder.instance.startListening()
    }
}
