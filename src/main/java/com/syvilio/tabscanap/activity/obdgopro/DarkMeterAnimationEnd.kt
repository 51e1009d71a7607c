/*
 * Resets the dark meter gauge when its view animation ends. Animations are cleared before the
 * three needles are set to a rest angle of -45 degrees and the progress image to zero width, then
 * the activity is marked finished and its data refresh started.
 */
package com.syvilio.tabscanap.activity.obdgopro

import android.view.animation.Animation
import anim.SimpleAnimationListener

class DarkMeterAnimationEnd(private val activity: ProMeterDarkActivity) : SimpleAnimationListener() {
    override fun onAnimationEnd(animation: Animation) {
        activity.binding.apply {
            needle.clearAnimation()
            needleShadow.clearAnimation()
            needleGlow.clearAnimation()
            progressImage.clearAnimation()
            needleShadow.rotation = -45f
            needleGlow.rotation = -45f
            needle.rotation = -45f
            progressImage.width = 0

            activity.animationFinished = true
            activity.startDataRefresh()
        }
    }

}
