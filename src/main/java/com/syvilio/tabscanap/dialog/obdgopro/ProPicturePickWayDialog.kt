/*
 * Builds a bottom-sheet dialog from the photo-filter layout. On tablets it is a fixed 500dp wide;
 * on other devices it fills the width. Two options are shown or hidden by
 * AppStateUtils.isSupported() and the allowVideo flag. The cancel button and each option get their
 * own listener object built with this dialog, and the last option also receives the activity and
 * allowVideo.
 */
package com.syvilio.tabscanap.dialog.obdgopro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callback.ClickDispatcher
import com.syvilio.tabscanap.activity.disp.ClickDispatcher as DispatchClickListener
import com.syvilio.tabscanap.activity.obdgopro.ProSelectActivity
import com.syvilio.tabscanap.databinding.DialogA1PhotoFilterBinding
import com.syvilio.tabscanap.dialog.BaseBottomSheetDialog
import com.syvilio.tabscanap.util.AppStateUtils
import com.syvilio.tabscanap.util.DpUtils
import com.syvilio.tabscanap.util.ResUtils
import app.listener.ClickDispatcher as ViewClickAction
import app.fenvitec.dialog.ImagePickClickListener

class ProPicturePickWayDialog(act: ProSelectActivity, allowVideo: Boolean) : BaseBottomSheetDialog(act) {
    /**
     * Null unless a caller sets it; nothing in this class invokes it.
     */
    var onPickListener: ((Int, Int, String) -> Unit)? = null

    init {
        val binding = DialogA1PhotoFilterBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        if (ResUtils.isTablet()) {
            // The 500dp width is converted to pixels, e.g. 1000px at density 2.0; the height wraps
            // content in both branches.
            window?.setLayout(DpUtils.dp2px(context, 500f), ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            window?.setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        binding.llFilter1.visibility = if (AppStateUtils.isSupported()) View.VISIBLE else View.GONE
        // A GONE row takes no space and receives no taps, so its listener below stays idle while
        // hidden.
        binding.llFilter0.visibility = if (allowVideo) View.VISIBLE else View.GONE

        binding.dialogCancel.setOnClickListener(ClickDispatcher(16, this))
        binding.llFilter1.setOnClickListener(DispatchClickListener(15, this))
        binding.llFilter0.setOnClickListener(ViewClickAction(13, this))
        binding.llFilter2.setOnClickListener(ImagePickClickListener(allowVideo, act, this))
    }
}
