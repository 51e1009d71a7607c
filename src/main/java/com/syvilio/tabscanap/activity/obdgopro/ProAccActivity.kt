/*
 * Base activity for the acceleration-test screens. It picks the unit map from the current unit
 * setting, forces landscape and uses the subclass's rootView as the content view. Subclasses
 * supply layoutState and rootView, and accHelper wraps layoutState. When the screen-capture prompt
 * returns, a cancel closes the screen; otherwise the result code and data are stored on the shared
 * ScreenRecorder and ScreenRecorderService is started.
 */
package com.syvilio.tabscanap.activity.obdgopro

import acc.AccUnits
import acc.MeterUnits
import app.brinorix.AccStateView
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity
import com.syvilio.tabscanap.bean.diag.AccUnitBean
import com.syvilio.tabscanap.bean.diag.CDispDataStreamNewBeanEvent
import com.syvilio.tabscanap.bean.diag.CDispMsgBoxBeanEvent
import com.syvilio.tabscanap.bean.enumeration.UnitType
import com.syvilio.tabscanap.databinding.LayoutStateAccBinding
import com.syvilio.tabscanap.service.ScreenRecorderService
import com.syvilio.tabscanap.util.UnitManager
import app.data2.ScreenRecorder

/**
 * OBD模式
 * 仪表 GPS数据
 */
abstract class ProAccActivity : BaseWithLayoutActivity() {
    /**
     * Chosen once, when the activity is constructed, from UnitManager's unit type at that moment,
     * so a later unit change does not swap the map for this instance. ensureLoaded runs before
     * either map is read.
     */
    val accUnitMap: HashMap<Char, AccUnitBean> = if (UnitType.TYPE_EN == UnitManager.getUnitType()) {
        AccUnits.ensureLoaded()
        AccUnits.enMap
    } else {
        AccUnits.ensureLoaded()
        AccUnits.metricMap
    }
    val meterUnitMap: HashMap<Char, AccUnitBean> = MeterUnits.getMeterUnitMap()
    var dataStreamEvent: CDispDataStreamNewBeanEvent? = null
    var msgBoxEvent: CDispMsgBoxBeanEvent? = null
    var captureStarted = false

    final override fun lockPortrait() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    final override fun initData() {
        initWindow()
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 983 为录屏授权请求码
        if (requestCode == 983) {
            if (resultCode == RESULT_CANCELED) finish()
            else {
                ScreenRecorder.InstanceHolder.instance.apply {
                    // The result code and data are set on the shared recorder before the service
                    // is started.
                    this.resultCode = resultCode
                    this.resultData = data
                    // From API 26 on, a service started in the background must be started as a
                    // foreground service.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(Intent(this@ProAccActivity, ScreenRecorderService::class.java))
                    } else {
                        startService(Intent(this@ProAccActivity, ScreenRecorderService::class.java))
                    }
                }
            }
        }
    }

    /**
     * Kept as a Lazy so layoutState is only read when accHelper is first used, not while this base
     * class is still being constructed.
     */
    private val accHelperLazy = lazy { AccStateView(layoutState) }
    val accHelper: AccStateView by accHelperLazy

    abstract val layoutState: LayoutStateAccBinding

    abstract val rootView: android.view.View

    override fun createContentView(): android.view.View = rootView
}
