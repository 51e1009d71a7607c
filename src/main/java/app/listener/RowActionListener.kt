/*
 * Handles row clicks for several adapters and screens, choosing the branch by actionType and
 * casting target and payload to that branch's expected pair. Most branches build an Intent from
 * the adapter's context and start a detail, search or list screen. Others write shared state
 * (JNIConstant.DiagnoseType, OrderRepository.selectedOrder, the activity's currentLog) and then
 * open a car or show a dialog. Branch 7 is the only one that takes the adapter from payload and
 * the data from target. Any actionType not listed, including negatives, goes to the year-selection
 * branch.
 */
package app.listener

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import app.action.CallbackDispatcher
import app.click.SwitchCallbacks
import app.coding2.CarLauncher
import dialog.BaseDialog
import app.shop.OrderRepository
import com.syvilio.tabscanap.activity.custom.AutoDiagActivity
import com.syvilio.tabscanap.activity.insure.InsureOBDReportDetailActivity
import com.syvilio.tabscanap.activity.normal.CarOBDDetailActivity
import com.syvilio.tabscanap.activity.normal.CarReportDetailActivity
import com.syvilio.tabscanap.activity.obdgo.A1DataLogListActivity
import com.syvilio.tabscanap.activity.obdgo.A1DiagListActivity
import com.syvilio.tabscanap.activity.obdgopro.ProQuestionListActivity
import com.syvilio.tabscanap.adapter.normal.AutoDiagAdapter
import com.syvilio.tabscanap.adapter.normal.CarReportAdapter
import com.syvilio.tabscanap.adapter.obdgo.A1DataLogAdapter
import com.syvilio.tabscanap.adapter.obdgo.A1ReportDtcItemAdapter
import com.syvilio.tabscanap.adapter.obdgopro.OrderCancelCallback
import com.syvilio.tabscanap.adapter.obdgopro.ProDiagTroubleListAdapter
import com.syvilio.tabscanap.adapter.obdgopro.ProFaqTypeAdapter
import com.syvilio.tabscanap.adapter.obdgopro.ProOrdersConsumeAdapter
import com.syvilio.tabscanap.adapter.obdgopro.ProYearSelectAdapter
import com.syvilio.tabscanap.bean.diag.CDispListBeanEvent
import com.syvilio.tabscanap.bean.diag.CDispTroubleBeanEvent
import com.syvilio.tabscanap.bean.enumeration.OrderStatus
import com.syvilio.tabscanap.bean.net.FAQGroupBean
import com.syvilio.tabscanap.bean.net.FaultsBean
import com.syvilio.tabscanap.bean.net.OrderGoods
import com.syvilio.tabscanap.bean.net.ProBrandFun
import com.syvilio.tabscanap.bean.net.ReportAdditional
import com.syvilio.tabscanap.bean.net.ReportBean
import com.syvilio.tabscanap.database.CollectLogNew
import com.syvilio.tabscanap.database.LocalCar
import com.syvilio.tabscanap.dialog.obdgo.A1BottomDialog
import com.syvilio.tabscanap.dialog.obdgopro.BrandFunClickListener
import com.syvilio.tabscanap.dialog.obdgopro.ProBrandSelectDialog
import com.syvilio.tabscanap.fragment.obdgopro.ProQuestionAllFragment
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant
import com.syvilio.tabscanap.util.ActivityStack
import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanap.util.UserUtils
import com.syvilio.tabscanobdpro.R

class RowActionListener(
    val actionType: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            1 -> {
                val autoDiagAdapter = target as AutoDiagAdapter
                val localCar = payload as LocalCar
                // Runs only when the adapter has an itemClickListener, which must be a
                // CallbackDispatcher whose target is an AutoDiagActivity or the cast throws.
                // DiagnoseType is set globally before openCar, so the car opens with type 1.
                autoDiagAdapter.itemClickListener?.let {
                    val autoDiagActivity = (it as CallbackDispatcher).target as AutoDiagActivity
                    JNIConstant.DiagnoseType = 1
                    CarLauncher.openCar(localCar, true)
                }
            }

            0 -> {
                val a1DiagListActivity = target as A1DiagListActivity
                val buttonItem = payload as CDispListBeanEvent.ButtonItem
                a1DiagListActivity.listEvent.setBackFlag(buttonItem.returnValue)
                a1DiagListActivity.listEvent.lockAndSignalAll()
                a1DiagListActivity.finish()
            }

            2 -> {
                val carReportAdapter = target as CarReportAdapter
                val reportBean = payload as ReportBean
                val intent = Intent()
                val additional: ReportAdditional? = reportBean.additional
                val context = carReportAdapter.context
                // Chooses the detail screen from two checks. With additional present, a job_nb
                // equal to obd_flag in any letter case (for example "OBD_FLAG") opens the
                // insurance OBD screen, and anything else opens the report screen. With additional
                // null, obd_flag opens the car OBD screen and anything else opens the report
                // screen.
                if (additional != null) {
                    if (!TextUtils.isEmpty(reportBean.job_nb) && "obd_flag".equals(reportBean.job_nb, ignoreCase = true)) {
                        intent.setClass(context, InsureOBDReportDetailActivity::class.java)
                    } else {
                        intent.setClass(context, CarReportDetailActivity::class.java)
                    }
                } else if (!TextUtils.isEmpty(reportBean.job_nb) && "obd_flag".equals(reportBean.job_nb, ignoreCase = true)) {
                    intent.setClass(context, CarOBDDetailActivity::class.java)
                } else {
                    intent.setClass(context, CarReportDetailActivity::class.java)
                }
                // The whole ReportBean goes in the bundle under the key reportBean, whichever
                // screen was chosen.
                val bundle = Bundle()
                bundle.putSerializable("reportBean", reportBean)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }

            3 -> {
                val a1DataLogAdapter = target as A1DataLogAdapter
                val collectLogNew = payload as CollectLogNew
                // The listener must itself be the A1DataLogListActivity. The tapped log is stored
                // on it first, so the menu acts on that log. The bottom dialog is built on the
                // first tap and reused after that.
                a1DataLogAdapter.itemClickListener?.let {
                    val activity = it as A1DataLogListActivity
                    activity.currentLog = collectLogNew
                    if (activity.bottomDialog == null) {
                        activity.bottomDialog = A1BottomDialog(activity, activity.menuItems, activity)
                    } else {
                        activity.bottomDialog?.show()
                    }
                }
            }

            4 -> {
                val a1ReportDtcItemAdapter = target as A1ReportDtcItemAdapter
                val faultsBean = payload as FaultsBean
                a1ReportDtcItemAdapter.run {
                    val intent = Intent().apply {
                        action = Intent.ACTION_VIEW
                        // The fault code is added to the adapter's searchUrl unchanged, without
                        // encoding. For example, a searchUrl ending in "q=" and the code P0420
                        // give "...q=P0420".
                        data = Uri.parse("${searchUrl}${faultsBean.fault_code}")
                    }
                    context.startActivity(intent)
                }
            }

            5 -> {
                val proDiagTroubleListAdapter = target as ProDiagTroubleListAdapter
                val troubleItem = payload as CDispTroubleBeanEvent.TroubleItem
                proDiagTroubleListAdapter.run {
                    val intent = Intent().apply {
                        action = Intent.ACTION_VIEW
                        // Code, state and description are joined with single spaces, and the
                        // result is percent-encoded with Uri.encode before it is added to the
                        // search URL. So "P0300 current misfire" has its spaces encoded as %20.
                        data = Uri.parse(
                            UserUtils.getSearchUrl() + Uri.encode("${troubleItem.code_text} ${troubleItem.states_text} ${troubleItem.desc_text}")
                        )
                    }
                    context.startActivity(intent)
                }
            }

            6 -> {
                val proFaqTypeAdapter = target as ProFaqTypeAdapter
                val faqGroupBean = payload as FAQGroupBean
                // Looks up the group's list in faqGroups by its type. It is read before the
                // listener check and passed as the faqlist extra.
                val faqBeans = proFaqTypeAdapter.faqGroups[faqGroupBean.type]

                proFaqTypeAdapter.typeClickListener?.let {
                    val proQuestionAllFragment: Fragment = (it as SwitchCallbacks).target as ProQuestionAllFragment
                    val intent = Intent(proQuestionAllFragment.context, ProQuestionListActivity::class.java)
                    // NEW_TASK is set on the intent even though the fragment starts the activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("faqlist", faqBeans)
                    proQuestionAllFragment.startActivity(intent)
                }
            }

            7 -> {
                val orderGoods = target as OrderGoods
                val proOrdersConsumeAdapter = payload as ProOrdersConsumeAdapter

                val tips = ResUtils.getString(
                    if (OrderStatus.cancelable(orderGoods.status)) {
                        R.string.tip_cancel_order
                    } else {
                        R.string.tip_delete_order
                    }
                )

                // The order is stored in the shared OrderRepository before the dialog appears, so
                // it is already set when the user confirms or cancels.
                OrderRepository.selectedOrder = orderGoods
                proOrdersConsumeAdapter.baseDialog.run {
                    setContentText(tips)
                    setCancelButton(ResUtils.getString(R.string.cancel), null)
                    // The cancel button has no listener, so it only closes the dialog. The
                    // adapter's single baseDialog is reused, and its text and buttons are replaced
                    // on each tap.
                    setConfirmButton(ResUtils.getString(R.string.define), OrderCancelCallback(orderGoods))
                    show()
                }
            }

            else -> {
                val proYearSelectAdapter = target as ProYearSelectAdapter
                val proBrandFun = payload as ProBrandFun

                proYearSelectAdapter.listener?.let {
                    val yearPage = it as ProBrandSelectDialog.YearPage
                    try {
                        // Because && stops at the first false test, yearId is parsed only when
                        // brandId is F00E in any letter case. A year from 11 to 16 inclusive (for
                        // example "14") shows the hint dialog, while "17" or "10" selects the year
                        // at once.
                        if (yearPage.dialog.brand.brandId.equals("F00E", ignoreCase = true)
                            && Integer.parseInt(proBrandFun.yearId) <= 16
                            && Integer.parseInt(proBrandFun.yearId) >= 11
                        ) {
                            // The hint dialog is attached to the activity at the top of
                            // ActivityStack. Its only button runs BrandFunClickListener with the
                            // same page and function.
                            val baseDialog = BaseDialog(ActivityStack.getInstance().topActivity)
                            baseDialog.setTitleText(ResUtils.getString(R.string.data))
                            baseDialog.setContentText(ResUtils.getString(R.string.bmw_coding_hint))
                            baseDialog.setSingleConfirmButton(
                                ResUtils.getString(R.string.define),
                                BrandFunClickListener(yearPage, proBrandFun)
                            )
                            baseDialog.show()
                        } else {
                            yearPage.onYearSelected(proBrandFun)
                        }
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        // A non-numeric yearId for brand F00E, such as "abc", lands here, and the
                        // year is selected directly as if there were no hint.
                        yearPage.onYearSelected(proBrandFun)
                    }
                }
            }
        }
    }
}
