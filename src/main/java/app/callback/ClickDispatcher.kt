/*
 * Routes clicks from many screens, dialogs, adapters and popups through one View.OnClickListener,
 * choosing the action by the integer type code given at construction. Each code casts host to the
 * one class it expects, so a code paired with the wrong host fails with ClassCastException only
 * when the view is clicked. Code 0x01 waits on a permission request, and code 0x03 loads on an io
 * thread and hands the result to an observer on the main thread.
 */
package app.callback

import android.Manifest
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.syvilio.tabscanap.activity.normal.AppUpdateActivity
import com.syvilio.tabscanap.activity.normal.SplashActivity
import com.syvilio.tabscanap.activity.obdgo.A1DiagListActivity
import com.syvilio.tabscanap.activity.obdgo.A1GarageAddCarActivity
import com.syvilio.tabscanap.activity.obdgo.A1LoginOrRegisterActivity
import com.syvilio.tabscanap.activity.obdgo.A1MainActivity
import com.syvilio.tabscanap.activity.obdgopro.ProFuelConsumptionActivity
import com.syvilio.tabscanap.activity.obdgopro.ProLoginActivity
import com.syvilio.tabscanap.activity.obdgopro.ProOrderDetailActivity
import com.syvilio.tabscanap.activity.obdgopro.ProRefundActivity
import com.syvilio.tabscanap.activity.obdgopro.ProRegisterActivity
import com.syvilio.tabscanap.adapter.obdgopro.ProGarageAdapter
import com.syvilio.tabscanap.adapter.obdgopro.ProIndexCodingAdapter
import com.syvilio.tabscanap.bean.normal.ChartBean
import com.syvilio.tabscanap.dialog.SelectCarDialog
import com.syvilio.tabscanap.dialog.YearPickerDialog
import com.syvilio.tabscanap.dialog.obdgopro.ProBrandSelectDialog
import com.syvilio.tabscanap.dialog.obdgopro.ProPicturePickWayDialog
import com.syvilio.tabscanap.util.ApkInstaller
import com.syvilio.tabscanap.util.ChartListenerManager
import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanap.widget.hardcustom.AppTitleBar
import com.syvilio.tabscanobdpro.R
import garage.GarageLoader
import holder.OptionHolder
import app.listener.CarBrandListObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import popup.GaragePopupWindow
import selection.SelectionCache
import app.data2.VehicleSelector

/**
 * type selects the branch in onClick while host is held untyped; codes 0x00 to 0x14 each name a
 * host class, and any other value, negative or above 0x14, falls to the garage callback branch.
 */
class ClickDispatcher(private val type: Int,
                      private val host: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0x00 -> {
                val host = host as AppUpdateActivity
                host.handleUpdate(host.updateInfo)
            }
            0x01 -> {
                val host = host as SplashActivity
                // When storage access is already granted this branch does nothing; otherwise both
                // read and write storage permissions are requested and the result goes to
                // SplashPermissionCallback.
                if (!ResUtils.isStorageGranted()) {
                    host.updateChecker.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(SplashPermissionCallback(host))
                }
            }
            0x02 -> {
                val host = host as A1DiagListActivity
                A1DiagListActivity.onStartClick(host)
            }
            0x03 -> {
                val host = host as A1GarageAddCarActivity
                host.binding.vinInput.clearFocus()
                // Loading is shown before the work is subscribed; because of
                // subscribeOn(Schedulers.io()) the ScreenWorkDispatcher source runs off the main
                // thread, while CarBrandListObserver is called on the main thread.
                host.showLoading()
                Observable.create(androidx.core.view.ScreenWorkDispatcher(9, host)).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(CarBrandListObserver(host))
            }
            0x04 -> {
                (host as A1LoginOrRegisterActivity).openActivity(A1MainActivity::class.java)
            }
            0x05 -> {
                (host as ProFuelConsumptionActivity).onBackPressed()
            }
            0x06 -> {
                val host = host as ProLoginActivity
                host.binding.accountInput.setText("")
                host.binding.passwordInput.setText("")
                ResUtils.showSoftInput(host.binding.accountInput)
            }
            0x07 -> {
                val host = host as ProOrderDetailActivity
                ClipboardUtils.copyText(host.mOrderGoods.getOrderNumber())
                ResUtils.showToast(R.string.no_copy)
            }
            0x08 -> {
                val host = host as ProRefundActivity
                host.refundType = 2
                host.submitRefund()
            }
            0x09 -> {
                (host as ProRegisterActivity).onBackPressed()
            }
            0x0A -> {
                val bean = host as ChartBean
                val manager = ChartListenerManager.getInstance()
                val rowIndex = bean.rowIndex
                // 遍历副本，避免回调中修改监听列表
                val listeners = manager.listeners.clone() as ArrayList<*>
                // size is read from the copy, so a listener added during a callback is not called
                // for this click and a removed one still is; every listener gets the same
                // rowIndex, and an element that is not an OnRowClickListener throws.
                val size = listeners.size
                for (i in 0 until size) {
                    (listeners[i] as ChartListenerManager.OnRowClickListener).onRowClick(rowIndex)
                }
            }
            // The adapter's mHost must be a ScreenWorkDispatcher; the goods tab opened is index 2.
            0x0B -> {
                ((host as ProIndexCodingAdapter).mHost as androidx.core.view.ScreenWorkDispatcher).openGoodsTab(2)
            }
            0x0C -> {
                (host as SelectCarDialog).dismiss()
            }
            0x0D -> {
                (host as YearPickerDialog).dismiss()
            }
            0x0E -> {
                val host = (host as ProBrandSelectDialog.ConfirmPage).dialog
                val brand = host.brand
                // Three cases: no brand or an empty brand name returns to the BRAND step; a brand
                // with no model loads functions by brand id alone; a brand with a model loads year
                // functions by brand id and model id.
                if (brand == null || TextUtils.isEmpty(brand.getBrandName())) {
                    host.navigateTo(ProBrandSelectDialog.Step.BRAND, true)
                } else if (TextUtils.isEmpty(brand.getModel())) {
                    VehicleSelector.INSTANCE.loadFunctions(brand.getBrandId())
                } else {
                    VehicleSelector.INSTANCE.loadYearFunctions(brand.getBrandId(), brand.getModelId())
                }
            }
            0x0F -> {
                val host = host as ProBrandSelectDialog.YearPage
                host.dialog.navigateTo(ProBrandSelectDialog.Step.HINT, true)
            }
            0x10 -> {
                (host as ProPicturePickWayDialog).dismiss()
            }
            0x11 -> {
                // host is not read here; the click only asks the shared VehicleSelector to load
                // brands.
                VehicleSelector.INSTANCE.loadBrands()
            }
            0x12 -> {
                val host = (host as OptionHolder).outer as ProBrandSelectDialog.IndexPage
                // The IndexPage is reached through the OptionHolder's outer, and the shared
                // SelectionCache is cleared before that page's dialog is dismissed.
                SelectionCache.clear()
                host.dialog.dismiss()
            }
            0x13 -> {
                val host = host as GaragePopupWindow
                val listener = host.listener
                // With no listener the click is ignored; otherwise the listener must be a
                // ProGarageAdapter.ActionListener and receives action code 0x02 with the popup's
                // item.
                if (listener != null) {
                    (listener as ProGarageAdapter.ActionListener).onAction(0x02, host.item)
                }
            }
            0x14 -> {
                val host = host as AppTitleBar
                // Clicks that ApkInstaller.isFastClick reports are dropped, and a null listener
                // makes the click a no-op.
                if (!ApkInstaller.isFastClick()) {
                    host.listener?.onLeftClick(v)
                }
            }
            else -> {
                // Reached for every type code not listed above; host must be a GarageCallback, and
                // its outer's onFinished runs only when it is not null.
                val uh = (host as GarageLoader.GarageCallback).outer.onFinished
                uh?.run()
            }
        }
    }

}
