/*
 * Routes a click by actionType, casting target and payload to the pair of types that branch
 * expects and passing the tap on to that screen, adapter or shared manager. Branches 0 through 4
 * each expect their own pair, and every other actionType falls to the last branch. The casts are
 * unchecked, so a wrong target or payload throws ClassCastException when the view is tapped, not
 * when the listener is built.
 */
package app.listener

import android.content.Intent
import android.view.View
import app.data2.GarageManager
import com.syvilio.tabscanap.activity.obdgo.A1DiagListActivity
import com.syvilio.tabscanap.activity.obdgopro.ProPayWayActivity
import com.syvilio.tabscanap.activity.tech.AppDownloadCallback
import com.syvilio.tabscanap.activity.tech.SplashActivity
import com.syvilio.tabscanap.adapter.normal.LocalDiagAdapter
import com.syvilio.tabscanap.adapter.obdgopro.ProBrandAdapter
import com.syvilio.tabscanap.adapter.obdgopro.ProGarageAdapter
import com.syvilio.tabscanap.adapter.obdgopro.ProOrdersConsumeAdapter
import com.syvilio.tabscanap.bean.diag.CDispListBeanEvent
import com.syvilio.tabscanap.bean.net.GarageType
import com.syvilio.tabscanap.bean.net.OrderGoods
import com.syvilio.tabscanap.bean.net.ProBrand
import com.syvilio.tabscanap.database.Garage
import com.syvilio.tabscanap.database.LocalCar
import com.syvilio.tabscanap.database.SoftwareProductVersion
import com.lzy.okgo.OkGo
import java.io.File

class ItemActionListener(
    val actionType: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val a1DiagListActivity = target as A1DiagListActivity
                val buttonItem = payload as CDispListBeanEvent.ButtonItem
                // The button's returnValue is stored before lockAndSignalAll runs, and the
                // activity finishes only after both calls.
                a1DiagListActivity.listEvent.setBackFlag(buttonItem.returnValue)
                a1DiagListActivity.listEvent.lockAndSignalAll()
                a1DiagListActivity.finish()
            }

            1 -> {
                val splashActivity = target as SplashActivity
                val softwareProductVersion = payload as SoftwareProductVersion
                // The update dialog closes before the download begins. The request is tagged with
                // the activity so OkGo can cancel it by that tag, and AppDownloadCallback gets the
                // download directory and APK name from the same activity.
                splashActivity.updateDialog.dismiss()
                OkGo.get<File>(softwareProductVersion.url)
                    .tag(splashActivity)
                    .execute(
                        AppDownloadCallback(
                            splashActivity,
                            splashActivity.downloadDir,
                            splashActivity.apkName
                        )
                    )
            }

            2 -> {
                val localDiagAdapter = target as LocalDiagAdapter
                val localCar = payload as LocalCar
                // With no carClickListener set, the tap does nothing. Otherwise the adapter's
                // current diagType is passed along with the car.
                localDiagAdapter.carClickListener?.onDiagnoseTypeSelected(localDiagAdapter.diagType, localCar)
            }

            3 -> {
                val proBrandAdapter = target as ProBrandAdapter
                val proBrand = payload as ProBrand
                proBrandAdapter.listener?.onBrandSelected(proBrand)
            }

            4 -> {
                val proGarageAdapter = target as ProGarageAdapter
                val garage = payload as Garage
                // Closes the popup if there is one, then saves the garage through the shared
                // GarageManager instance as an EDIT.
                proGarageAdapter.popupWindow?.dismiss()
                GarageManager.instance.saveGarage(garage, GarageType.EDIT)
            }

            else -> {
                val proOrdersConsumeAdapter = target as ProOrdersConsumeAdapter
                val orderGoods = payload as OrderGoods
                // Reached for any actionType outside 0–4. The order is sent under the extra key
                // ProGoodsOrder, the name a receiver must use to read it back.
                val intent = Intent()
                intent.setClass(proOrdersConsumeAdapter.context, ProPayWayActivity::class.java)
                intent.putExtra("ProGoodsOrder", orderGoods)
                proOrdersConsumeAdapter.context.startActivity(intent)
            }
        }
    }
}
