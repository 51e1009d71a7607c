/*
 * Dispatches clicks from several unrelated screens and adapters through one View.OnClickListener,
 * picking the behaviour from the integer type given at construction. In each branch, host is cast
 * to one specific activity or adapter and data to the bean that branch expects. A listener built
 * with a mismatched pair therefore throws ClassCastException on click, not when it is created. The
 * branches start an app update download, open tool screens, edit a garage, search a trouble code
 * on the web, send feedback and preview refund media.
 */
package com.syvilio.tabscanap.activity.obdgopro

import android.content.Intent
import android.net.Uri
import android.view.View
import com.syvilio.tabscanap.activity.normal.VideoPlayActivity
import com.syvilio.tabscanap.activity.normal.ZoomViewActivity
import com.syvilio.tabscanap.activity.normal.CarLampActivity
import com.syvilio.tabscanap.activity.normal.PCBUActivity
import com.syvilio.tabscanap.adapter.normal.NormalGvAdapter
import com.syvilio.tabscanap.adapter.obdgo.A1FeedbackAdapter
import com.syvilio.tabscanap.adapter.obdgopro.ProDiagReportTroubleListAdapter
import com.syvilio.tabscanap.adapter.obdgopro.ProGarageAdapter
import com.syvilio.tabscanap.adapter.obdgopro.ProRefundDetailAdapter
import com.syvilio.tabscanap.bean.net.FeedBackBean
import com.syvilio.tabscanap.bean.net.GarageType
import com.syvilio.tabscanap.bean.normal.MediaProperty
import com.syvilio.tabscanap.bean.normal.NormalGvBean
import com.syvilio.tabscanap.bean.normal.TroubleBean
import com.syvilio.tabscanap.database.Garage
import com.syvilio.tabscanap.database.SoftwareProductVersion
import com.syvilio.tabscanap.util.AccountStateManager
import com.syvilio.tabscanap.util.UserUtils
import com.lzy.okgo.OkGo
import app.data2.GarageManager
import java.io.File

/**
 * type selects the branch in onClick; host is the object that branch acts on, and data is the item
 * for the click, which only the feedback branch casts as nullable.
 */
class AdapterClickListener(
    private val type: Int,
    private val host: Any,
    private val data: Any?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (host as ProSplashActivity).apply {
                    // The update dialog is closed before the download starts, and the callback is
                    // handed the activity together with its downloadDir and apkFileName.
                    updateDialog.dismiss()
                    // The request is tagged with the splash activity, so OkGo can group or cancel
                    // it by that tag.
                    OkGo.get<File>((this@AdapterClickListener.data as SoftwareProductVersion).url)
                        .tag(host)
                        .execute(AppUpdateDownloadCallback(this, downloadDir, apkFileName))
                }
            }
            //工具集合点击
            1 -> {
                (host as NormalGvAdapter).apply {
                    // Nothing happens unless the adapter has a clickListener, and that listener
                    // must be the ProToolsActivity hosting the grid; action values other than 1
                    // and 2 are ignored.
                    clickListener?.let {
                        val action = (this@AdapterClickListener.data as NormalGvBean).action
                        val activity = it as ProToolsActivity
                        when (action) {
                            1 -> {
                                activity.launchActivity(CarLampActivity::class.java)
                            }
                            2 -> {
                                activity.launchActivity(PCBUActivity::class.java)
                            }
                        }
                    }
                }
            }
            4 -> {
                (host as ProGarageAdapter).apply {
                    val garage = this@AdapterClickListener.data as Garage
                    // The garage popup is dismissed first, then the garage is saved through
                    // GarageManager in EDIT mode.
                    popupWindow?.dismiss()
                    GarageManager.instance.saveGarage(garage, GarageType.EDIT)
                }
            }
            3 -> {
                (host as ProDiagReportTroubleListAdapter).apply {
                    (this@AdapterClickListener.data as TroubleBean).let {
                        Intent().apply {
                            action = Intent.ACTION_VIEW
                            // The query joins code, state and description with spaces and encodes
                            // it, so code "P0300", state "on" and desc "misfire" append
                            // "P0300%20on%20misfire" to the search URL before ACTION_VIEW opens
                            // it.
                            data =
                                Uri.parse(UserUtils.getSearchUrl() + Uri.encode("${it.code} ${it.state} ${it.desc}"))
                            context.startActivity(this)
                        }
                    }
                }
            }
            2 -> {
                (host as A1FeedbackAdapter).apply {
                    // A null bean is allowed and passed to handleFeedback as is; the call is made
                    // only when the adapter's listener is non-null, though the listener itself is
                    // not used.
                    val bean = this@AdapterClickListener.data as FeedBackBean?
                    listener?.let {
                        AccountStateManager.getInstance()
                            .handleFeedback(bean)
                    }
                }
            }
            else -> {
                //点击放大图片或者视频
                (host as ProRefundDetailAdapter).apply {
                    val media = (this@AdapterClickListener.data as MediaProperty)
                    // The adapter's videoMode decides whether the media path opens in the video
                    // player, with width and height passed as floats, or in the zoomable image
                    // viewer.
                    if (videoMode) {
                        Intent(v!!.context, VideoPlayActivity::class.java)
                            .apply {
                                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the
                                // view's context is not an Activity.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                putExtra(
                                    "LINK_VIDEO",
                                    media.path
                                )
                                putExtra(
                                    "LINK_VIDEO_W",
                                    media.width.toFloat()
                                )
                                putExtra(
                                    "LINK_VIDEO_H",
                                    media.height.toFloat()
                                )
                                v.context.startActivity(this)
                            }
                    } else {
                        Intent(v!!.context, ZoomViewActivity::class.java)
                            .apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                putExtra(
                                    "linkurl_extra",
                                    media.path
                                )
                                v.context.startActivity(this)
                            }
                    }
                }
            }
        }
    }
}
