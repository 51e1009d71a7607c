/*
 * A shared click listener whose type decides how receiver and data are cast and used. Type 0
 * shares the acceleration report in a coroutine. Type 1 toggles select-all on the diagnostic
 * select screen, and type 2 opens a zoom view for a feedback message. Type 3 toggles a select
 * item's hidden flag, and any other type applies a car choice from the select dialog to the garage
 * add-car form. Each branch casts both values, so a mismatch with type throws ClassCastException.
 */
package com.syvilio.tabscanap.activity.obdgopro

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syvilio.tabscanap.activity.normal.ZoomViewActivity
import com.syvilio.tabscanap.activity.obdgo.A1GarageAddCarActivity.GarageCarSelectCallback
import com.syvilio.tabscanap.adapter.obdgo.A1FeedbackAdapter
import com.syvilio.tabscanap.adapter.obdgopro.ProDiagSelectAdapter
import com.syvilio.tabscanap.bean.diag.CDispSelectBeanEvent
import com.syvilio.tabscanap.bean.net.FeedBackBean
import com.syvilio.tabscanap.bean.normal.SideBean
import com.syvilio.tabscanap.databinding.ActObdgoProAccReportBinding
import com.syvilio.tabscanap.dialog.SelectCarDialog
import kotlinx.coroutines.launch

class TypedClickListener(private val type: Int, private val receiver: Any?, private val data: Any?) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val activity = receiver as ProAccReportActivity
                val binding = data as ActObdgoProAccReportBinding
                // Launched in lifecycleScope, so the coroutine is cancelled when the activity's
                // lifecycle is destroyed.
                activity.lifecycleScope.launch {
                    activity.shareReport(binding)
                }
            }
            1 -> {
                val activity = receiver as ProDiagSelectActivity
                val item = data as CDispSelectBeanEvent.SelectItem
                // The current state is read and its inverse is written, so each click flips it,
                // and the item receives the same new value.
                val checked = activity.contentBinding.selectAllCheck.isChecked
                activity.contentBinding.selectAllCheck.isChecked = !checked
                item.setSelectAll(!checked)
                // Nothing is redrawn when selectAdapter is null.
                activity.selectAdapter?.let {
                    it.setSelectItem(item)
                    it.notifyDataSetChanged()
                }
            }
            2 -> {
                val adapter = receiver as A1FeedbackAdapter
                val bean = data as FeedBackBean
                val intent = Intent(adapter.context, ZoomViewActivity::class.java)
                // The feedback message text is passed under the key "linkurl_extra".
                intent.putExtra("linkurl_extra", bean.msg)
                adapter.context.startActivity(intent)
            }
            3 -> {
                val adapter = receiver as ProDiagSelectAdapter
                val item = data as CDispSelectBeanEvent.SelectItem
                item.isHide = !item.isHide
                // notifyDataSetChanged redraws every row, not only the toggled item.
                adapter.notifyDataSetChanged()
            }
            else -> {
                val adapter = receiver as SelectCarDialog.CarListAdapter
                val bean = data as SideBean
                val dialog = adapter.dialog
                // The dialog closes first, even when no callback is set.
                dialog.dismiss()
                val listener = dialog.callback
                if (listener != null) {
                    val level = dialog.selectedPosition
                    val item = bean.item
                    val activity = (listener as GarageCarSelectCallback).activity
                    // Any pick clears the previously selected vehicle.
                    activity.selectedVehicle = null
                    // 选择上一级时清空下级
                    when (level) {
                        0 -> {
                            activity.binding.brandInput.setText(item)
                            activity.binding.modelInput.setText("")
                            activity.binding.yearInput.setText("")
                        }
                        1 -> {
                            activity.binding.modelInput.setText(item)
                            activity.binding.yearInput.setText("")
                        }
                        2 -> {
                            activity.binding.yearInput.setText(item)
                        }
                    }
                }
            }
        }
    }
}
