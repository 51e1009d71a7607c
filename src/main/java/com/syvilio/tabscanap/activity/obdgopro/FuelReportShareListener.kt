/*
 * Shares the fuel report as one long image. On click, it captures the whole scrollable report into
 * a PNG and hands it to the system share chooser. All of this runs in the activity's
 * lifecycleScope, so the work is cancelled if the activity is destroyed.
 */
package com.syvilio.tabscanap.activity.obdgopro

import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syvilio.tabscanap.util.FileUriUtils
import com.syvilio.tabscanap.util.LongScreenshot
import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanobdpro.R
import kotlinx.coroutines.launch
import listener.ClickCallback
import java.io.File

class FuelReportShareListener(private val activity: ProFuelReportActivity) : ClickCallback {

    override fun onClick(view: View?) {
        //开启Coroutines协程方式
        activity.lifecycleScope.launch {
            activity.showLoading()
            //截屏滚动
            val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .let { it.path + File.separator + System.currentTimeMillis() + ".png" }
            val saveState =
                LongScreenshot.saveScrollScreenshot(activity.binding.scrollReport, path)
            // When saving the screenshot fails, nothing is shared and only the loading indicator
            // is hidden.
            if (saveState) {
                //系统分享功能
                val uri = FileUriUtils.getUri(path)
                val share_intent = Intent()
                share_intent.action = Intent.ACTION_SEND//设置分享行为
                share_intent.putExtra(Intent.EXTRA_STREAM, uri)
                share_intent.type = "image/*"
                activity.startActivity(
                    Intent.createChooser(
                        share_intent, ResUtils.getString(
                            R.string.share_to
                        )
                    )
                )
            }
            activity.hideLoading()
        }
    }

}
