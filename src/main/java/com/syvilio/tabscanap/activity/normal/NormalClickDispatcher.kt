/*
 * Dispatches clicks through one View.OnClickListener keyed by a fixed actionId and a target
 * object, covering video control bars, login input checks, saving a garage car, order refunds with
 * an image upload, data-stream range edits and a report refresh. Each case casts target to the
 * type it expects, so id and target must match when the listener is built or the click throws
 * ClassCastException; ids outside 0 to 17 reach the else branch, which expects a VideoPlayerIJK.
 * Several cases pass work on instead of finishing it here: an RxJava Observable saves the car,
 * LoginManager handles login, an OkHttp multipart upload reports to ImageUrlCallback with the
 * RefundViewModel, and DataStreamRange rows are written through the DAO.
 */
package com.syvilio.tabscanap.activity.normal

import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.syvilio.tabscanap.activity.obdgo.A1DataStreamChartActivity
import com.syvilio.tabscanap.activity.obdgo.A1DiagListActivity
import com.syvilio.tabscanap.activity.obdgo.A1DiagOBDReportActivity
import com.syvilio.tabscanap.activity.obdgo.A1GarageAddCarActivity
import com.syvilio.tabscanap.activity.obdgopro.PayPageActivity
import com.syvilio.tabscanap.activity.obdgopro.ProAccGpsMeterActivity
import com.syvilio.tabscanap.activity.obdgopro.ProAccReportActivity
import com.syvilio.tabscanap.activity.obdgopro.ProDiagSelectActivity
import com.syvilio.tabscanap.activity.obdgopro.ProLoginActivity
import com.syvilio.tabscanap.activity.obdgopro.ProOrderDetailActivity
import com.syvilio.tabscanap.activity.obdgopro.ProPointsActivity
import com.syvilio.tabscanap.activity.obdgopro.ProRefundActivity
import com.syvilio.tabscanap.bean.diag.CDispDataStreamBeanEvent
import com.syvilio.tabscanap.bean.enumeration.OrderStatus
import com.syvilio.tabscanap.bean.normal.MediaProperty
import com.syvilio.tabscanap.database.DataStreamRange
import com.syvilio.tabscanap.dialog.obdgopro.ProCodingDataDialog
import com.syvilio.tabscanap.fragment.obdgopro.ProCodingAllFragment
import com.syvilio.tabscanap.fragment.obdgopro.ProReportMainFragment
import com.syvilio.tabscanap.util.ApkInstaller
import com.syvilio.tabscanap.util.DatabaseHelper
import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanap.util.UserUtils
import com.syvilio.tabscanap.widget.hardcustom.VideoPlayerIJK
import com.syvilio.tabscanobdpro.R

import io.reactivex.rxjava3.schedulers.Schedulers
import app.common.util.RequestClient
import app.listener.GarageCarSaveSubscriber
import app.data2.LoginManager
import app.data2.ReportListManager
import config.ApiConfig
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import network.FileUploader
import app.dialog.MessageBoxDialog
import editdialog.EditDialogController
import popup.CodingAdapterHolder
import app.shop.ImageUrlCallback
import app.shop.OrderDetailCallback
import app.shop.OrderRepository
import app.shop.RefundViewModel

import java.io.File
import java.util.Locale

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Shared click listener; actionId selects which action runs on [target].
 */
class NormalClickDispatcher(
    private val actionId: Int,
    private val target: Any
) : View.OnClickListener {

    /**
     * The clicked view v is never read; only actionId and target decide what happens.
     */
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val controller = target as VideoPlayActivity
                // visibility and controlsVisible are always changed together so the flag matches
                // the screen, and toggleControls is called only on the path that shows the bar.
                val playController = controller.playController

                // 检查控制栏是否可见
                if (playController.controlsVisible) {
                    // 隐藏控制栏
                    if (playController.controlsVisible) {
                        playController.visibility = View.GONE
                        playController.controlsVisible = false
                    }

                } else {
                    // 显示控制栏
                    if (!playController.controlsVisible) {
                        playController.visibility = View.VISIBLE
                        playController.controlsVisible = true
                    }

                    playController.toggleControls()
                }
            }
            1 -> {
                A1DiagListActivity.onStartClick(target as A1DiagListActivity)
            }
            2 -> { // 诊断维修报告
                A1DiagOBDReportActivity.onReportClick(target as A1DiagOBDReportActivity)
            }
            3 -> { // 保存车辆
                target as A1GarageAddCarActivity
                // When isNetworkAvailable returns false, nothing is saved and no loading indicator
                // is shown.
                if(ResUtils.isNetworkAvailable()) {
                    // The VIN is upper-cased with the default locale, so "wvw1" is stored as
                    // "WVW1", while brand, model and year are kept as typed.
                    val vin: String = target.binding.vinInput.text.toString().uppercase(Locale.getDefault())
                    val brand: String = target.binding.brandInput.text.toString()
                    val model: String = target.binding.modelInput.text.toString()
                    val year: String = target.binding.yearInput.text.toString()
                    // The typed values go into editIntent.garage before showLoading and before the
                    // Observable is subscribed.
                    target.editIntent.garage.vin = vin
                    target.editIntent.garage.carbrand = brand
                    target.editIntent.garage.model = model
                    target.editIntent.garage.year = year
                    target.showLoading()
                    // GarageCarSaveSubscriber is the ObservableOnSubscribe, so subscribeOn makes
                    // its work run on an IO thread while observeOn delivers its emissions on the
                    // main thread.
                    Observable.create(GarageCarSaveSubscriber(target, brand, model))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                }
            }
            4 -> { // PayPageActivity
                target as PayPageActivity
                target.finish()
            }
            5 -> { // finish
                target as ProAccGpsMeterActivity
                target.onBackPressed()
            }
            6 -> { // finish
                target as ProAccReportActivity
                target.onBackPressed()
            }
            7 -> { // Cancel / back event
                target as ProDiagSelectActivity
                // This is the same value that case 12 sets for btnYes, and it differs from the
                // value ClickActionDispatcher sets on the same kind of event.
                target.selectEvent.setBackFlag(50331903)
                target.selectEvent.lockAndSignalAll()
            }
            8 -> { // login
                target as ProLoginActivity
                // A click for which isFastClick(500L) returns true is ignored entirely, so no
                // input is read.
                if (!ApkInstaller.isFastClick(500L)) {
                    // trim { it <= ' ' } strips every leading and trailing char with a code at or
                    // below the space, tabs included, so " 138\t" becomes "138".
                    target.phoneNumber = target.binding.phoneInput.text.toString().trim { it <= ' ' }
                    // Checks stop at the first failure: an empty phone number sets the user error,
                    // an empty password or one shorter than 6 sets a password error ("12345"
                    // fails, "123456" passes), and only then is login tried if the network is up.
                    if (TextUtils.isEmpty(target.phoneNumber)) {
                        target.binding.userError.setText(R.string.user_unwrite)
                    } else if (TextUtils.isEmpty(
                            ResUtils.getInputText(
                                target.binding.pwdInput
                            )
                        )
                    ) {
                        target.binding.pwdError.setText(R.string.pwd_unwrite)
                    } else if (ResUtils.getInputText(target.binding.pwdInput).length<6) {
                        target.binding.pwdError.setText(R.string.pwdRegexError)
                    } else {
                        if (!ResUtils.isNetworkUnavailable()) {
                            // Login reads phoneInput through getInputText again rather than using
                            // the trimmed phoneNumber stored above.
                            LoginManager.getInstance().login(
                                ResUtils.getInputText(target.binding.phoneInput),
                                ResUtils.getInputText(target.binding.pwdInput)
                            )
                        }
                    }
                }
            }
            9 -> { // 退款
                target as ProOrderDetailActivity
                // A refundable order opens ProRefundActivity with the order under "ProGoodsOrder";
                // an order in any status other than refundable or refunding makes the click do
                // nothing.
                if (OrderStatus.canRefund(target.mOrderGoods.status)) {
                    val r = Intent().apply {
                        setClass(target, ProRefundActivity::class.java)
                        putExtra("ProGoodsOrder",target.mOrderGoods)
                    }
                    target.startActivity(r)
                } else if(OrderStatus.refunding(target.mOrderGoods.status)) {
                    target.showLoading()
                    val loading: MutableLiveData<Long> = OrderRepository.loadingLiveData
                    val orderNumber: String = target.mOrderGoods.orderNumber
                    val id: Long = target.mOrderGoods.id
                    mapOf("orderNumber" to orderNumber, "id" to id)
                    OrderDetailCallback()
                    RequestClient.instance
                    val headers: HashMap<String?, String?> = HashMap<String?, String?>()
                    val token: String? = UserUtils.getToken()
                    val baseUrl: String? = ApiConfig.baseUrl
                    headers["Authorization"] = token
                }
            }
            10 -> { // Cancel / back event
                target as ProPointsActivity
                target.onBackPressed()
            }
            11 -> { // submit refund
                target as ProRefundActivity
                // Loading is shown on both paths, and with no media the refund is submitted at
                // once with no upload.
                target.showLoading()
                if (target.mediaList.size > 0) {
                    val uploadList: MutableList<String> =
                        ArrayList<String>()
                    for (d: MediaProperty in target.mediaList) {
                        uploadList.add(d.path)
                    }
                    val viewModel: RefundViewModel = target.refundViewModel
                    //上传图片请求
                    val uriList: MutableList<String> =
                        ArrayList<String>()
                    val params: MutableMap<String?, RequestBody?> =
                        LinkedHashMap<String?, RequestBody?>()
                    // The file parts and the "type" part all use this multipart/form-data media
                    // type.
                    val mediaType: MediaType? = "multipart/form-data".toMediaTypeOrNull()
                    for (i in uploadList.indices) {
                        val file: File = File(uploadList[i])
                        // A file whose name is already used gets its index as a prefix, so each
                        // file keeps its own key.
                        val fileName: String = if (params.containsKey("file\"; filename=\"" + file.name)) "${i}_${file.name}" else file.name
                        // uriList keeps the final names in part order, so two files named a.jpg at
                        // indices 0 and 2 give a.jpg and 2_a.jpg.
                        uriList.add(fileName)
                        val fileBody = file.asRequestBody(mediaType)
                        // The key carries the filename into the part header, so "a.jpg" gives
                        // file"; filename="a.jpg.
                        params["file\"; filename=\"" + fileName] = fileBody
                    }
                    // The "type" part is the text "3", and since LinkedHashMap keeps insertion
                    // order it comes after every file part.
                    val body: RequestBody = 3.toString().toRequestBody(mediaType)
                    params["type"] = body

                    // A new FileUploader is made and initialised on each click, and enqueue sends
                    // the upload asynchronously, so this click returns before ImageUrlCallback
                    // gets the reply with uriList and the view model.
                    val u: FileUploader = FileUploader()
                    u.init()
                    u.apiService
                        .uploadFiles(
                        UserUtils.getToken(),
                        "api/ossUpload/files",
                        params
                    )
                        .enqueue(ImageUrlCallback(uriList, viewModel))
                }else {
                    target.submitRefund()
                }
            }
            12 -> { // btnYes
                target as MessageBoxDialog
                // The flag is set and waiters are signalled before the dialog is dismissed.
                target.message.setBackFlag(50331903)
                target.message.lockAndSignalAll()
                target.dismiss()
            }
            13 -> { // confirm range
                target as EditDialogController
                val min: Float
                val max: Float
                // Text that is not a number, such as "abc" or an empty field, throws
                // NumberFormatException and ends in a toast with the dialog still open; min 10
                // with max 5 is also refused, while equal values pass.
                try {
                    min = target.minInput.text.toString().toFloat()
                    max = target.maxInput.text.toString().toFloat()
                    if (min > max) {
                        ResUtils.showToast(R.string.please_input_value)
                        return
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                    ResUtils.showToast(R.string.please_input_value)
                    return
                }
                // With a null listener the range is neither applied nor saved, yet the dialog is
                // still dismissed.
                target.listener?.let {
                    // The dialog's own item takes the range first, and then only the first row
                    // with the same index is updated and saved under its systemId; insertOrReplace
                    // means a later edit of that row replaces the earlier one.
                    target.dataItem.tempMax = max.toDouble()
                    target.dataItem.tempMin = min.toDouble()
                    target.dataItem.setEditMaxMin(true)
                    val dataItem = target.dataItem
                    // The listener must be the A1DataStreamChartActivity that owns the rows, or
                    // the cast throws.
                    val activity = it as A1DataStreamChartActivity
                    for (item: CDispDataStreamBeanEvent.RowItem in activity.rowItems) {
                        if (item.index != dataItem.index) {
                            continue
                        }
                        val dataStreamRange = DataStreamRange()
                        dataStreamRange.id = item.systemId
                        dataStreamRange.minValue = dataItem.tempMin
                        dataStreamRange.maxValue = dataItem.tempMax
                        DatabaseHelper.getInstance().dataStreamRangeDao.insertOrReplace(dataStreamRange)
                        item.setEditMaxMin(true)
                        item.tempMax = dataItem.tempMax
                        item.tempMin = dataItem.tempMin
                        break
                    }
                    // The adapter is refreshed even when no row matched the index.
                    activity.refreshAdapter()
                }
                target.dismiss()
            }
            14 -> {
                target as ProCodingDataDialog
                // Mode 3 is set before refreshView, so the redraw shows that mode.
                target.mode = 3
                target.refreshView()
            }
            15 -> {
                val controller = target as ProCodingAllFragment
                // The toggle is the same as in case 0, but the bar comes from the fragment's
                // binding.
                val playController = controller.binding.playController

                // 检查控制栏是否可见
                if (playController.controlsVisible) {
                    // 隐藏控制栏
                    if (playController.controlsVisible) {
                        playController.visibility = View.GONE
                        playController.controlsVisible = false
                    }

                } else {
                    // 显示控制栏
                    if (!playController.controlsVisible) {
                        playController.visibility = View.VISIBLE
                        playController.controlsVisible = true
                    }

                    playController.toggleControls()
                }
            }
            16 -> {
                target as ProReportMainFragment
                // The login state is checked, the date range updated and the refresh helper reset
                // before the report list is refreshed with true.
                UserUtils.checkLoginState()
                target.updateDateRange()
                target.refreshHelper.reset()
                ReportListManager.instance.refresh(true)
            }
            17 -> { // dismiss
                val helper = target as CodingAdapterHolder
                helper.dismiss()
            }
            else -> { // close
                // Reached by id 18 or any other id outside 0 to 17: playback stops before the
                // listener is told, and a null listener means only stop runs.
                val player = target as VideoPlayerIJK
                player.stop()
                player.listener?.onStop()
            }
        }
    }

}
