/*
 * Maps one click listener onto many screens: the `action` code picks which of up to 17 behaviours
 * a click runs on `target`. Each branch casts `target` to the type that code expects, so a
 * mismatched pairing throws `ClassCastException` on click. Codes not listed, including negative
 * ones, fall to a garage confirm callback.
 */
package app.click

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.data2.VehicleSelector
import app.garage.GarageDialog
import app.loading.LoadingView
import popup.CarInfoPopup
import com.syvilio.tabscanap.activity.ExternalActivity
import com.syvilio.tabscanap.activity.disp.CarDispMsgBoxActivity
import com.syvilio.tabscanap.activity.normal.SplashActivity
import com.syvilio.tabscanap.activity.obdgo.A1DiagMenuActivity
import com.syvilio.tabscanap.activity.obdgo.A1DiagVersionActivity
import com.syvilio.tabscanap.activity.obdgo.A1GarageAddCarActivity
import com.syvilio.tabscanap.activity.obdgopro.ProAccOBDMeterActivity
import com.syvilio.tabscanap.activity.obdgopro.ProLoginActivity
import com.syvilio.tabscanap.activity.obdgopro.ProMainActivity
import com.syvilio.tabscanap.activity.obdgopro.ProOrderDetailActivity
import com.syvilio.tabscanap.activity.obdgopro.ProPointsActivity
import com.syvilio.tabscanap.activity.obdgopro.ProRefundActivity
import com.syvilio.tabscanap.bean.intent.GarageEditIntent
import com.syvilio.tabscanap.dialog.YearPickerDialog
import com.syvilio.tabscanap.dialog.obdgopro.ProBrandSelectDialog
import com.syvilio.tabscanap.dialog.obdgopro.ProCodingSelectDialog
import com.syvilio.tabscanap.fragment.obdgopro.ProReportMainFragment
import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanap.util.UserUtils
import com.syvilio.tabscanobdpro.R
import java.util.Locale

/**
 * Click listener that runs the screen action selected by [action] on [target].
 */
class ClickHandler(
    @JvmField val action: Int,
    @JvmField val target: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> (target as ExternalActivity).onActionClick()
            1 -> CarDispMsgBoxActivity.onMsgBoxClick(target as CarDispMsgBoxActivity)
            2 -> {
                val activity = target as SplashActivity
                activity.updateBinding.updateLayout.visibility = View.GONE
                // The update panel is hidden before `navigateAfterDelay(500)` starts the move on.
                activity.navigateAfterDelay(500)
            }
            3 -> A1DiagMenuActivity.onMenuClick(target as A1DiagMenuActivity)
            4 -> A1DiagVersionActivity.showExportMenu(target as A1DiagVersionActivity)
            5 -> (target as ProAccOBDMeterActivity).onBackPressed()
            6 -> (target as ProLoginActivity).onBackPressed()
            7 -> (target as ProOrderDetailActivity).launchActivity(ProPointsActivity::class.java)
            // `refundType` is set to 3 before `updateRefundType()` so the update reads the new
            // value.
            8 -> (target as ProRefundActivity).let { it.refundType = 3; it.updateRefundType() }
            // The year is copied only when both `callback` and `yearPicker` are non-null, and
            // `callback` must be an `A1GarageAddCarActivity`. `apply` returns the dialog, so
            // `dismiss()` runs in every case.
            9 -> (target as YearPickerDialog).apply {
                callback?.let { cb ->
                    yearPicker?.let { picker ->
                        (cb as A1GarageAddCarActivity).binding.yearInput.text = 
                            picker.currentYear.toString()
                    }
                }
            }.dismiss()
            10 -> (target as ProBrandSelectDialog.ConfirmPage).dialog.apply {
                // A null brand or blank brand name returns the dialog to the `BRAND` step instead
                // of loading functions.
                if (brand != null && !TextUtils.isEmpty(brand.brandName)) {
                    VehicleSelector.INSTANCE.loadFunctions(brand.brandId)
                } else {
                    navigateTo(ProBrandSelectDialog.Step.BRAND, true)
                }
            }
            11 -> (target as ProBrandSelectDialog.VinPage).let { page ->
                page.dialog.apply {
                    // A VIN already held by the dialog wins over the text field. Either way it is
                    // upper-cased, for example "ab12" becomes "AB12", before moving to `CONFIRM`.
                    if (TextUtils.isEmpty(vin)) {
                        vin = page.vinEdit.text.toString()
                    }
                    vin = vin.uppercase(Locale.getDefault())
                    navigateTo(ProBrandSelectDialog.Step.CONFIRM, true)
                }
            }
            12 -> (target as ProCodingSelectDialog).apply {
                val position = adapter.selectedPosition
                // A negative position means nothing is selected, so a toast is shown and the
                // dialog stays open. Otherwise the flag is `position + 50331904`, for example 2
                // gives 50331906.
                if (position < 0) {
                    ResUtils.showToast(R.string.builder_title)
                } else {
                    dismiss()
                    msgBox.setBackFlag(position + 50331904)
                    msgBox.lockAndSignalAll()
                }
            }
            // A logged-in user opens the add-car screen in a new task with `addCar` true and VIN
            // editing unlocked. `context!!` throws if the fragment has no context.
            13 -> (target as ProReportMainFragment).let { f ->
                if (UserUtils.isLoggedIn()) {
                    val garageEditIntent = GarageEditIntent().apply {
                        setAddCar(true)
                        setLockEditVin(false)
                    }
                    val intent = Intent().apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        setClass(f.context!!, A1GarageAddCarActivity::class.java)
                        putExtra("GarageEditIntent", garageEditIntent)
                    }
                    f.startActivity(intent)
                } else {
                    // A logged-out user goes through `startLoginOr` with `ProMainActivity` as the
                    // given class.
                    f.startLoginOr(ProMainActivity::class.java)
                }
            }
            14 -> (target as LoadingView).apply {
                // Reports `NET_ERROR` through the listener; if no listener is set, nothing
                // happens.
                errorListener?.invoke(LoadingView.LoadingError.NET_ERROR)
            }
            15 -> (target as CarInfoPopup).dismiss()
            else -> {
                (target as GarageDialog.GarageCallback).let { cb ->
                    if (!ResUtils.isFastClick()) {
                        // Clicks that `isFastClick()` flags are ignored, so rapid repeats do not
                        // run the confirm action twice.
                        cb.owner.confirmAction.run()
                    }
                }
            }
        }
    }
}
