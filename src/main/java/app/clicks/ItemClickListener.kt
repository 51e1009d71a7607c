/*
 * Routes a click on a recycler row to an action chosen by the type code and row position fixed
 * when the listener is built. Type 0 treats the adapter as A1MainMineAdapter and its listener as
 * MineMainFragment, and maps positions 0 to 8 to screens, a boot-mode dialog, diagnosis start or a
 * view intent. Type 1 updates selection state in a ProDiagSelectItemAdapter and keeps the
 * select-all checkbox in step. Any other type forwards the position to a ProRefundMediaAdapter
 * listener. Each type must be paired with its matching adapter, or the cast throws
 * ClassCastException.
 */
package app.clicks

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.click.ActionDispatcher
import app.click.SwitchCallbacks
import app.coding2.EobdLauncher
import app.data2.VideoManager
import dialog.BaseDialog
import com.syvilio.tabscanap.activity.normal.CarLampActivity
import com.syvilio.tabscanap.activity.obdgo.A1ContactUsActivity
import com.syvilio.tabscanap.activity.obdgo.A1ExplainActivity
import com.syvilio.tabscanap.activity.obdgo.A1OBDConnectActivity
import com.syvilio.tabscanap.activity.normal.PCBUActivity
import com.syvilio.tabscanap.activity.obdgo.A1PersonalActivity
import com.syvilio.tabscanap.activity.obdgo.A1SuggestionsActivity
import com.syvilio.tabscanap.activity.obdgo.A1VciUpdateActivity
import com.syvilio.tabscanap.activity.obdgopro.ProDiagSelectActivity
import com.syvilio.tabscanap.adapter.obdgo.A1MainMineAdapter
import com.syvilio.tabscanap.adapter.obdgopro.ProDiagSelectItemAdapter
import com.syvilio.tabscanap.adapter.obdgopro.ProRefundMediaAdapter
import com.syvilio.tabscanap.fragment.obdgo.MineMainFragment
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant
import com.syvilio.tabscanap.jni.diagnostic.so.Communication
import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanap.util.UserUtils
import com.syvilio.tabscanobdpro.R
import com.google.android.gms.internal.measurement.GlobalSettings

/**
 * Position and type are read only from the constructor, so this listener keeps acting on the
 * position it was created with even if the adapter's data later shifts.
 */
class ItemClickListener (
    private val adapter: RecyclerView.Adapter<*>,
    private val position: Int,
    private val type:Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if(type == 0) {
            val callbacks = (adapter as A1MainMineAdapter).listener
            // A null listener makes the click do nothing; a non-null one must be a
            // MineMainFragment for the cast below to succeed.
            if (callbacks != null) {
                val fragment = callbacks as MineMainFragment
                when (position) {
                    0 -> {
                        // VciStatus 0 goes straight to the connect screen; any other value runs
                        // the boot-mode, login and diagnosis checks in that order.
                        if (JNIConstant.VciStatus == 0) {
                            fragment.startActivityThenFinish(A1OBDConnectActivity::class.java, false)
                        } else {
                            // Boot mode is checked before login, so a logged-out user whose VCI is
                            // in boot mode still gets the dialog rather than the login route.
                            if (Communication.IsVciInBootMode()) {
                                val dlg = BaseDialog(
                                    fragment.context
                                )
                                dlg.setMessage(ResUtils.getString(R.string.vci_boot))
                                dlg.setup()
                                dlg.setNegativeButton(
                                    ResUtils.getString(R.string.cancel),
                                    ActionDispatcher(7, dlg)
                                )
                                dlg.setPositiveButton(
                                    ResUtils.getString(R.string.define),
                                    androidx.core.view.inputmethod.SharedCallbackDispatcher(14, fragment)
                                )
                                dlg.show()
                            } else if (!UserUtils.isLoggedIn()) {
                                fragment.gotoMainOrLogin()
                            } else {
                                EobdLauncher.startEobdDiagnosis(109)
                            }
                        }
                    }

                    1 -> {
                        // 灯板更新
                        fragment.startActivityThenFinish(CarLampActivity::class.java, false)
                    }

                    2 -> {
                        // PCB
                        fragment.startActivityThenFinish(PCBUActivity::class.java, false)
                    }

                    3 -> {
                        // TextUtils.isEmpty treats null as empty, so a null result opens the shop.
                        // Custom builds load videos, except the three that open the Amazon page.
                        val amazon = "CUSTOM_EUGIZMO" == GlobalSettings.getCustomBuild() || "CUSTOM_9XX" == GlobalSettings.getCustomBuild()
                                || "CUSTOM_SYVILIO" == GlobalSettings.getCustomBuild()
                        if (!TextUtils.isEmpty(GlobalSettings.getCustomBuild()) && !amazon) {
                            VideoManager.getInstance().loadVideos()
                        } else {
                            val intent = Intent()
                            intent.action = "android.intent.action.VIEW"
                            // Since the three listed builds are matched first, the shop address is
                            // used only when the custom build is null or empty.
                            val url = if (amazon) {
                                "https://www.amazon.com/dp/B0987CLSZK"
                            } else {
                                "https://www.shop.example"
                            }
                            intent.data = Uri.parse(url)

                            // This row uses plain startActivity rather than
                            // startActivityThenFinish like the other rows.
                            fragment.startActivity(intent)
                        }
                    }

                    4 -> {
                        // 联系我们
                        fragment.startActivityThenFinish(A1ContactUsActivity::class.java, false)
                    }

                    5 -> {
                        // 意见反馈
                        fragment.startActivityThenFinish(A1SuggestionsActivity::class.java, false)
                    }

                    6 -> {
                        // 功能说明
                        fragment.startActivityThenFinish(A1ExplainActivity::class.java, false)
                    }

                    7 -> {
                        // VCI 升级
                        if (JNIConstant.VciStatus == 1) {
                            fragment.startActivityThenFinish(A1VciUpdateActivity::class.java, false)
                        } else {
                            fragment.startActivityThenFinish(A1OBDConnectActivity::class.java, false)
                        }
                    }

                    8 -> {
                        // 个人信息
                        fragment.startActivityThenFinish(A1PersonalActivity::class.java, false)
                    }
                }
            }
        } else if(type == 1) {
            val selectAdapter = adapter as ProDiagSelectItemAdapter

            // While the selection is hidden, a click only reveals it and leaves selectedPositions
            // untouched.
            if(selectAdapter.selection.isHide) {
                selectAdapter.selection.isHide = false
                selectAdapter.notifyDataSetChanged()
            } else {
                val multiSelect = selectAdapter.multiSelect
                val selects = selectAdapter.selectedPositions

                // single selection: a click on the selected item changes nothing
                if(!multiSelect) {
                    if (selects.contains(position)) return
                    // Clearing before the add below keeps at most one position in single mode,
                    // e.g. with [2] selected, a click on row 5 leaves [5].
                    selects.clear()
                }

                // In multi mode this toggles the row, e.g. clicking 3 with [1, 3] selected leaves
                // [1], and clicking 4 gives [1, 3, 4].
                if (selects.contains(position)) {
                    selects.remove(position)
                } else {
                    selects.add(position)
                }

                // Only counts are compared, e.g. 4 selected of 4 items gives true and 3 of 4 gives
                // false, so entries are taken to be distinct valid positions.
                val allSelected = selects.size == selectAdapter.items.size

                if (selectAdapter.syncEnabled) {
                    // A copy is stored, so later edits to selectedPositions do not reach
                    // currSelects until the next synced click.
                    selectAdapter.selection.currSelects = ArrayList(selects)
                    selectAdapter.selection.isSelectAll = allSelected
                }

                // The listener is recast to SwitchCallbacks and its target to
                // ProDiagSelectActivity; the checkbox is written only when it differs, e.g.
                // deselecting one of four selected rows unchecks it.
                selectAdapter.listener?.run {
                    val binder = selectAdapter.listener as SwitchCallbacks
                    val act = binder.target as ProDiagSelectActivity
                    if(allSelected != act.contentBinding.selectAll.isChecked) {
                        act.contentBinding.selectAll.isChecked = allSelected
                    }
                }

                selectAdapter.notifyDataSetChanged()
            }
        } else {
            val refundAdapter = adapter as ProRefundMediaAdapter
            // Action code 1 with this position goes to the media listener; MenuClickListener sends
            // code 2 for the same adapter type.
            refundAdapter.listener.onMediaAction(1, position)
        }
    }


}
