/*
 * Puts the light meter gauge back in its rest pose after the intro view animation. Animations are
 * cleared; the needle and glow go to -225 degrees, the shadow 9 degrees further to -234, and the
 * tail needle to 45. Then the activity is flagged finished and starts refreshing data.
 */
package com.syvilio.tabscanap.activity.obdgopro

import android.view.animation.Animation
import anim.SimpleAnimationListener

class LightMeterAnimationEnd(private val activity: ProMeterLightActivity) : SimpleAnimationListener() {
    override fun onAnimationEnd(animation: Animation) {
        activity.binding.apply {
                needle.clearAnimation()
                needleShadow.clearAnimation()
                needleGlow.clearAnimation()
                tailNeedle.clearAnimation()
                needle.rotation = -225f
                needleShadow.rotation = -234f
                needleGlow.rotation = -225f
                tailNeedle.rotation = 45f

                activity.animationFinished = true
                activity.startDataRefresh()
        }
    }
}
