@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.common.util

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.blankj.utilcode.util.SPUtils
import com.syvilio.tabscanap.bean.net.User
import com.syvilio.tabscanap.bean.normal.CarBrand
import com.syvilio.tabscanap.bean.normal.HaveRepairCarInfoBean
import com.syvilio.tabscanap.dialog.MainControlerDialogView as MainControllerDialogView
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant
import com.syvilio.tabscanap.jni.diagnostic.so.Communication
import com.syvilio.tabscanap.jni.diagnostic.task.DiagnosticUtils
import com.syvilio.tabscanap.util.AccountCallback
import com.syvilio.tabscanap.util.AppConstants
import com.syvilio.tabscanap.util.FileUtil
import com.syvilio.tabscanap.util.StringUtil
import com.syvilio.tabscanap.util.UserUtils
import com.google.android.gms.internal.measurement.j_2
import com.google.android.gms.internal.measurement.k4_2
import com.google.android.gms.internal.measurement.l_2
import com.google.android.gms.internal.measurement.p3_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.internal.measurement.t_2
import com.google.android.gms.internal.measurement.v9_2
import com.google.android.gms.internal.measurement.GlobalSettings
import com.xiaomi.push.a7_2
import com.xiaomi.push.b7_2
import com.xiaomi.push.c0_2
import com.xiaomi.push.BackendApi
import org.apache.thrift.TException
import com.xiaomi.push.i6_2
import com.xiaomi.push.j6_2
import com.xiaomi.push.k6_2
import com.xiaomi.push.m6_2
import com.xiaomi.push.n6_2
import com.xiaomi.push.q6_2
import com.xiaomi.push.s6_2
import com.xiaomi.push.t5_2
import com.xiaomi.push.t6_2
import com.xiaomi.push.u6_2
import com.xiaomi.push.u7_2
import com.xiaomi.push.w6_2
import com.xiaomi.push.y6_2
import com.xiaomi.push.z6_2
import bluetooth.BluetoothSessionHolder
import org.apache.thrift.protocol.TProtocol as ThriftProtocol
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.UndeliveredElementException
import m3.Param
import mc.Transliterator
import config.AppState
import ta.Logger
import network.FileUploader
import network.RequestConfig
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider as LineChartProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet as LineDataSet
import xa.ActionTypeSwitchMap
import xa.PushConfigManager
import xa.PushException
import xa.PushPlatform
import xa.PushTokenProvider
import yc.PinyinConverter
import e7.ServiceProvider
import e7.ServiceRegistry
import com.github.mikephil.charting.formatter.IFillFormatter as FillFormatter
import p3.StackTraceRecoverer
import t4.HashMapFactory
import z7.ParamStore
import app.coding2.EobdLauncher
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CommonUtils : ServiceProvider, FillFormatter, StackTraceRecoverer, HashMapFactory, ParamStore {

    /**
     * 填充范围
     */
    override fun getFillLinePosition(dataSet: LineDataSet, dataProvider: LineChartProvider): Float {
        val chartMax = dataProvider.yChartMax
        val chartMin = dataProvider.yChartMin

        val data = dataProvider.lineData

        val value = dataSet.yMax
        var fillMin = 0f
        // When the value is positive and the trend negative, the fill line stays at 0. Otherwise
        // it sits at 0 if the data crosses zero on that side, else at the chart edge. Example:
        // yMin = 5, chartMin = 4 and trend ≥ 0 gives 4, while yMin = -3 gives 0.
        if (!(value > 0f) || !(dataSet.yMin < 0f)) {
            val max = if (data.yMax > 0f) 0f else chartMax
            val min = if (data.yMin < 0f) 0f else chartMin
            fillMin = if (dataSet.yMin >= 0f) min else max
        }
        return fillMin
    }

    override fun provide(): Any? {
        val services = ServiceRegistry.services
        return v9_2.b.b().g()
    }

    // Collapses a repeated run of frames once it has occurred 10 times in a row
    override fun trimStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        val lastIndices = HashMap<StackTraceElement, Int>()
        val trimmed = arrayOfNulls<StackTraceElement>(elements.size)
        var count = 0
        var repeats = 1
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previous = lastIndices[element]
            var next = index
            var isRepeat = false
            if (previous != null) {
                val length = index - previous
                // A block that would run past the end of the array is never treated as a repeat.
                if (index + length <= elements.size) {
                    isRepeat = true
                    for (k in 0 until length) {
                        if (elements[previous + k] != elements[index + k]) {
                            isRepeat = false
                            break
                        }
                    }
                }
                if (isRepeat) {
                    if (repeats < 10) {
                        System.arraycopy(elements, index, trimmed, count, length)
                        count += length
                        repeats++
                    }
                    // The whole matched block is skipped whether or not it was copied. The first
                    // run plus at most nine copies survive, so a block seen 12 times in a row
                    // keeps 10.
                    next = length - 1 + index
                }
            }
            // Any frame that does not start a repeat resets the run count, so a later run of the
            // same block is counted from 1 again.
            if (!isRepeat) {
                trimmed[count] = elements[index]
                count++
                repeats = 1
            }
            lastIndices[element] = index
            index = next + 1
        }
        val result = arrayOfNulls<StackTraceElement>(count)
        System.arraycopy(trimmed, 0, result, 0, count)
        @Suppress("UNCHECKED_CAST")
        return if (count < elements.size) result as Array<StackTraceElement> else elements
    }

    override fun create(): HashMap<Any?, Any?> {
        return HashMap()
    }

    /**
     * Values are discarded; get always returns null.
     */
    override fun put(key: String?, value: Param?) {
    }

    override fun get(key: String?): Param? {
        return null
    }

    companion object {

        @JvmField
        var sessionId: String? = null

        @JvmField
        var lastAccountFetchTime = 0L

        const val DEFAULT_MODE = 0

        @JvmField
        var deviceInfo: FileUploader? = null

        @JvmField
        var appVersion: String? = null

        @JvmField
        var appName: String? = null

        @JvmField
        var retryCount = 0

        @JvmField var timeoutMessage: String? = null
        @JvmField var connectErrorMessage: String? = null
        @JvmField var requestConfig: RequestConfig? = null

        @JvmField
        val INSTANCE = CommonUtils()

        @JvmField
        val USER_PROPERTY_NAMES = arrayOf(
            "firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer",
            "user_id", "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement",
            "session_user_engagement", "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid",
            "session_number", "session_id"
        )

        /**
         * Matched to USER_PROPERTY_NAMES by index, so the two arrays must keep the same length and
         * order. "_sno" and "_sid" each appear twice, for the ga_ and plain session entries.
         */
        @JvmField
        val USER_PROPERTY_SHORT_NAMES = arrayOf(
            "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa", "_sno", "_sid",
            "_lgclid", "_sno", "_sid"
        )

        /**
         * These markers are compared by identity. The name only labels them when printed.
         */
        @JvmField
        val REMOVED_TASK = Symbol("REMOVED_TASK")

        @JvmField
        val CLOSED_EMPTY = Symbol("CLOSED_EMPTY")

        @JvmField
        val SHARED = CommonUtils()

        /**
         * Set as field b of the transliteration config in matchCarName.
         */
        @JvmField
        val PINYIN_CASE = CommonUtils()

        /**
         * Only these errors are rethrown. Any other Throwable returns normally for the caller to
         * handle.
         */
        @JvmStatic
        fun rethrowFatal(e: Throwable) {
            if (e is VirtualMachineError ||
                e is ThreadDeath ||
                e is LinkageError
            ) throw e
        }

        @JvmStatic
        fun callFunction(
            scope: l_2,
            function: t_2,
            evaluationContext: p3_2,
            arguments: ArrayList<p_2>
        ): p_2? {
            // A name bound in scope must hold a j_2, which is invoked. Otherwise only
            // hasOwnProperty is accepted.
            val name = function.a
            if (scope.b(name)) {
                val value = scope.r(name)
                if (value !is j_2) {
                    throw IllegalArgumentException(String.format("%s is not a function", name))
                }
                return value.c(evaluationContext, arguments)
            }
            if ("hasOwnProperty" != name) {
                throw IllegalArgumentException(String.format("Object has no function %s", name))
            }
            k4_2.h("hasOwnProperty", 1, arguments)
            // arguments[0] is read here, so the list must hold at least one element. The result is
            // f0 when scope has that name, else g0.
            if (scope.b(evaluationContext.b(arguments[0]).g())) {
                return p_2.f0
            }
            return p_2.g0
        }

        @JvmStatic
        fun convertThriftObjectToBytes(
            ctx: Context,
            data: b7_2?,
            pushAction: t5_2?,
            isUseEncrypt: Boolean,
            id: String?,
            appId: String?,
            needAck: Boolean
        ): n6_2? {
            val payloadData: ByteArray? = a7_2.d(data)

            if (payloadData == null) {
                Logger.info("invoke convertThriftObjectToBytes method, return null.")
                return null
            }
            var payloadBytes: ByteArray = payloadData
            val xmPushActionContainer = n6_2()

            if (isUseEncrypt) {
                val aesKey: String? =
                    PushConfigManager.getInstance(ctx).store.regSecret
                if (TextUtils.isEmpty(aesKey)) {
                    Logger.info("regSecret is empty, return null")
                    return null
                }
                val secretKey: ByteArray? = c0_2.a(aesKey)
                // PKCS5 padding grows the payload to the next multiple of 16 bytes. A 20-byte
                // payload becomes 32 bytes, and a 32-byte one becomes 48.
                payloadData.let { it ->
                    try {
                        val aesKey = SecretKeySpec(secretKey, "AES")
                        val iv = IvParameterSpec(BackendApi.PUSH_IV)
                        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
                        cipher.init(Cipher.ENCRYPT_MODE, aesKey, iv)
                        payloadBytes = cipher.doFinal(it)
                    } catch (e: Exception) {
                        Logger.error("encryption error. ")
                    }
                }
            }
            val metaData = i6_2()
            metaData.a_7 = 5L
            metaData.a = "fakeid"
            xmPushActionContainer.a = metaData
            xmPushActionContainer.a_9 = ByteBuffer.wrap(payloadBytes)
            xmPushActionContainer.a_7 = pushAction
            // Ack and encrypt flags are copied straight from the arguments, so the receiver sees
            // the same isUseEncrypt that chose the branch above.
            xmPushActionContainer.i(needAck)
            xmPushActionContainer.b = id
            xmPushActionContainer.g(isUseEncrypt)
            xmPushActionContainer.a_8 = appId
            return xmPushActionContainer
        }

        @JvmStatic
        @Throws(PushException::class)
        fun convertByteToContainer(
            payload: Context,
            pushAction: n6_2
        ): b7_2? {
            val payloadBytes: ByteArray
            // The Context parameter is named payload. It is used only to look up the push token
            // and the stored registration secret.
            if (pushAction.a_11) {
                val conf = PushPlatform.ASSEMBLE_PUSH_FCM
                val metadata = pushAction.a
                val extras: Map<String, String>? = metadata?.a_10
                val isFcm = if (extras != null) {
                    "FCM".equals(extras["assemble_push_type"], true)
                } else {
                    false
                }
                var vdExtraMips: ByteArray? = null
                if (isFcm) {
                    val vdMipsRegId: String? = PushTokenProvider.getToken(payload, conf, false)
                    if (!TextUtils.isEmpty(vdMipsRegId)) {
                        try {
                            // The key comes from the MD5 of the push token (16 bytes), but only
                            // when the extras name FCM as assemble_push_type, ignoring case.
                            // Otherwise it comes from regSecret.
                            vdExtraMips = MessageDigest.getInstance("MD5").let {
                                it.update(vdMipsRegId!!.toByteArray())
                                it.digest()
                            }
                        } catch (e: Exception) {
                            vdExtraMips = null
                        }
                    }
                }
                val secretKey: ByteArray? = vdExtraMips
                    ?: c0_2.a(PushConfigManager.getInstance(payload).store.regSecret)
                // Any failure while decoding the bytes surfaces as PushException.
                payloadBytes = try {
                    BackendApi.decryptPushPayload(secretKey, pushAction.e())
                } catch (e: Exception) {
                    throw PushException(e)
                }
            } else {
                payloadBytes = pushAction.e()
            }
            val type = pushAction.a_7
            val needAck: Boolean = pushAction.b_4
            // Branches 7 and 10 both yield m6_2, and branch 9 depends on needAck. An unmapped
            // action gives null, and its payload is not parsed.
            val bean: b7_2? =
                when (ActionTypeSwitchMap.`$SwitchMap$com$xiaomi$push$t5_2`[type.ordinal]) {
                    1 -> s6_2()
                    2 -> y6_2()
                    3 -> w6_2()
                    4 -> z6_2()
                    5 -> u6_2()
                    6 -> j6_2()
                    7 -> m6_2()
                    8 -> t6_2()
                    9 -> if (needAck) q6_2() else k6_2().also { it.a() }
                    10 -> m6_2()
                    else -> null
                }

            bean?.let {
                a7_2.b(bean, payloadBytes)
            }

            return bean
        }

        @JvmStatic
        fun skip(protocol: ThriftProtocol, type: Byte) {
            // Int.MAX_VALUE leaves nesting effectively unbounded.
            skip(protocol, type, Int.MAX_VALUE)
        }

        // Reads past one thrift value of the given type, nesting at most maxDepth levels
        @JvmStatic
        fun skip(protocol: ThriftProtocol, type: Byte, maxDepth: Int) {
            // Each struct, map, set or list level costs one unit of depth. A struct holding a list
            // of i32 needs maxDepth 3, and fails with 2. With maxDepth 1 only scalars or empty
            // containers pass.
            if (maxDepth <= 0) {
                throw TException("Maximum skip depth exceeded")
            }
            // Codes follow the Thrift TType values: 2 bool, 3 byte, 4 double, 6 i16, 8 i32, 10
            // i64, 11 binary, 12 struct, 13 map, 14 set, 15 list. Any other code consumes no
            // bytes.
            when (type.toInt()) {
                2 -> protocol.readBool()
                3 -> protocol.readByte()
                4 -> protocol.readDouble()
                6 -> protocol.readI16()
                8 -> protocol.readI32()
                10 -> protocol.readI64()
                11 -> protocol.readBinary()
                12 -> {
                    protocol.readStructBegin()
                    while (true) {
                        val fieldType = protocol.readFieldBegin().type
                        // A field type of 0 ends the struct, and no readFieldEnd follows it.
                        if (fieldType.toInt() == 0) {
                            protocol.readStructEnd()
                            return
                        }
                        skip(protocol, fieldType, maxDepth - 1)
                        protocol.readFieldEnd()
                    }
                }
                13 -> {
                    // The map header gives the key type, the value type and the count. Each entry skips
                    // a key and then a value, in that order.
                    val map = protocol.readMapBegin()
                    var i = 0
                    while (i < map.size) {
                        skip(protocol, map.keyType, maxDepth - 1)
                        skip(protocol, map.valueType, maxDepth - 1)
                        i++
                    }
                    protocol.readMapEnd()
                }
                14 -> {
                    val set = protocol.readSetBegin()
                    var i = 0
                    while (i < set.size) {
                        skip(protocol, set.elemType, maxDepth - 1)
                        i++
                    }
                    protocol.readSetEnd()
                }
                15 -> {
                    val list = protocol.readListBegin()
                    var i = 0
                    while (i < list.size) {
                        skip(protocol, list.elemType, maxDepth - 1)
                        i++
                    }
                    protocol.readListEnd()
                }
                else -> {
                }
            }
        }

        @JvmStatic
        fun callUndeliveredElementHandler(
            function: (Any?) -> Any?,
            element: Any?,
            undeliveredException: UndeliveredElementException?
        ): UndeliveredElementException? {
            try {
                function(element)
            } catch (e: Throwable) {
                // A new wrapper is made when nothing has failed yet, or when the throwable is
                // already the wrapper's cause. That way it is not attached to it a second time as
                // suppressed.
                if (undeliveredException == null || undeliveredException.cause === e) {
                    return UndeliveredElementException("Exception in undelivered element handler for $element", e)
                }
                undeliveredException.addSuppressed(e)
            }
            // Returning the accumulated exception lets repeated calls collect every handler
            // failure into one exception.
            return undeliveredException
        }

        @JvmStatic
        fun fetchAccountInfo() {
            // Calls within 30 000 ms of the last one are dropped. The timestamp is set before the
            // request, so a failed request also blocks retries for that window.
            if (System.currentTimeMillis() - lastAccountFetchTime < 30000) {
                return
            }
            lastAccountFetchTime = System.currentTimeMillis()
            BackendApi.get(
                "api/account",
                HashMap<String, Any>(),
                User::class.java,
                AccountCallback()
            ).b()
        }

        @JvmStatic
        fun showBrandDialogIfNeeded(
            brand: CarBrand,
            mainControllerView: MainControllerDialogView
        ) {
            // A missing "main_dialog_tag" preference reads as false. When it is true, the brand is
            // applied with no dialog.
            if (!SPUtils.getInstance().getBoolean("main_dialog_tag")) {
                // Non-EOBD brands skip the dialog unless the user type is 2. Brands whose code
                // contains "OilReset" never show it.
                if (!brand.swsncode.contains("Eobd")) {
                    val currentState = AppState.currentState
                    if (UserUtils.getUserType() != 2) {
                        applyVehicleBrand(brand)
                        return
                    }
                }
                if (!brand.swsncode.contains("OilReset")) {
                    mainControllerView.carBrand = brand
                    mainControllerView.show()
                    return
                }
            }
            applyVehicleBrand(brand)
        }

        @JvmStatic
        fun getSessionId(): String? {
            // Both session methods lock CommonUtils::class. The lock is reentrant, so calling
            // refreshSessionId while holding it cannot deadlock.
            synchronized(CommonUtils::class.java) {
                // A null result is fetched again on the next call.
                if (sessionId == null) {
                    refreshSessionId()
                }
                return sessionId
            }
        }

        @JvmStatic
        fun refreshSessionId() {
            synchronized(CommonUtils::class.java) {
                sessionId = GoodsInfoListener.fetchSessionId(true)
                System.currentTimeMillis()
            }
        }

        @JvmStatic
        fun applyVehicleBrand(brand: CarBrand) {
            // This is an exact match, whereas showBrandDialogIfNeeded only checks that "Eobd" is
            // contained.
            if ("TabScanAPEobd" == brand.swsncode) {
                EobdLauncher.prepareEobd(JNIConstant.DiagnoseType)
                startDiagnosticIfNeeded()
            } else {
                // Without a link, only VehiclePath is set, and VehicleLink keeps its previous
                // value.
                if (brand.link != null && !TextUtils.isEmpty(brand.link)) {
                    JNIConstant.VehicleLink = brand.link
                    JNIConstant.VehiclePath = brand.link
                } else {
                    JNIConstant.VehiclePath = brand.path
                }
                val file = File(JNIConstant.VehiclePath)
                if (!file.exists()) {
                    val vehicleFileState = AppConstants.state
                }
                // VehiclePath must be assigned before the .so path is derived from it.
                JNIConstant.VehicleSoPath = FileUtil.prepareSoPath(
                    JNIConstant.VehiclePath,
                    "VehDiag",
                    brand.getName()
                )
                JNIConstant.VehicleModel = brand.getName()
                JNIConstant.VehicleLanguage = UserUtils.getVehicleLanguage(false)
                JNIConstant.carNameCn = brand.getName("cn")
                JNIConstant.carNameEn = brand.getName("en")
                // VehicleLanguage is set above because the localized name here reads it.
                JNIConstant.mHaveRepairCarInfoBean = HaveRepairCarInfoBean(
                    brand.getName(),
                    brand.getName(JNIConstant.VehicleLanguage),
                    brand.path,
                    brand.logoUri,
                    brand.vehiVer
                )

                val mainWindowContentState = AppState.currentState
                startDiagnosticIfNeeded()
            }
        }

        @JvmStatic
        fun startDiagnosticIfNeeded() {
            // Auto logging starts before the diagnostic task, and only when isDiagnosticExit is
            // true.
            if (JNIConstant.isDiagnosticExit) {
                Communication.AutoLogStart()
                DiagnosticUtils.get().startDiagnostic()
            }
        }

        /**
         * url解码
         */
        @JvmStatic
        fun urlDecode(str: String): String {
            return try {
                // '+' decodes to a space. A malformed escape such as "%zz" throws
                // IllegalArgumentException, which is not caught here.
                URLDecoder.decode(str, "utf-8")
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException("Error decoding url", e)
            }
        }

        @JvmStatic
        fun clearAnimations(vararg anims: View) {
            // clearAnimation only stops view Animations. Property animators from animateInts or
            // animateFloats keep running.
            anims.forEach {
                it.clearAnimation()
            }
        }

        @JvmStatic
        fun logInfo(msg: String) {
            Log.i("y", msg)
        }

        @JvmStatic
        fun dpToPx(dp: Float): Int {
            // Resources.getSystem() gives the device density, not any Context-specific
            // configuration.
            val density = Resources.getSystem().displayMetrics.density
            // Adding 0.5 rounds to the nearest pixel for non-negative values. At density 2.625,
            // 3dp is 7.875, which gives 8.
            return (dp * density + 0.5f).toInt()
        }

        @JvmStatic
        fun animateInts(
            view: View,
            propertyName: String,
            vararg values: Int
        ): ObjectAnimator {
            // The animation plays forward for 1000 ms, then in reverse, ending on the first value
            // after 2000 ms. The started animator is returned so it can be cancelled.
            return ObjectAnimator.ofInt(view, propertyName, *values)
                .setDuration(1000)
                .apply {
                    repeatCount = 1
                    repeatMode = ObjectAnimator.REVERSE
                    interpolator = AccelerateDecelerateInterpolator()
                    start()
                }
        }

        @JvmStatic
        fun animateFloats(
            view: View,
            propertyName: String,
            vararg values: Float
        ) {
            // Same timing as animateInts, but the animator is not returned, so the caller cannot
            // cancel it.
            ObjectAnimator.ofFloat(view, propertyName, *values)
                .setDuration(1000)
                .apply {
                    repeatCount = 1
                    repeatMode = ObjectAnimator.REVERSE
                    interpolator = AccelerateDecelerateInterpolator()
                    start()
                }
        }

        // Value of a width pattern p, counted with binomial coefficients; s bounds the widest element
        @JvmStatic
        fun countCombinations(s: Int, f: Boolean, p: IntArray): Int {
            // Examples: p = [1,1] gives 0, and p = [2,1] with f false and s ≥ 2 gives 1.
            var n = 0
            for (x in p) {
                n += x
            }
            var result = 0
            var w = 0
            var i = 0
            val last = p.size - 1
            while (i < last) {
                val bit = 1 shl i
                w = w or bit
                var j = 1
                while (j < p[i]) {
                    val rest = n - j
                    val left = p.size - i
                    // rest is the width left after element i takes width j. left is the number of
                    // elements from i onward, the last one included.
                    var b = binomialCoefficient(rest - 1, left - 2)
                    if (f && w == 0 && rest - (left - 1) >= left - 1) {
                        b -= binomialCoefficient(rest - left, left - 2)
                    }
                    if (left - 1 > 1) {
                        var q1 = 0
                        var r = rest - (left - 2)
                        while (r > s) {
                            q1 += binomialCoefficient(rest - r - 1, left - 3)
                            r--
                        }
                        b -= (last - i) * q1
                    } else if (rest > s) {
                        b--
                    }
                    result += b
                    j++
                    w = w and bit.inv()
                }
                // n drops by p[i], because j ends equal to p[i] for widths of at least 1. The last
                // element is never iterated; its width is whatever remains.
                n -= j
                i++
            }
            return result
        }

        @JvmStatic
        fun binomialCoefficient(n: Int, k: Int): Int {
            var n = n
            // Using the smaller of k and n-k gives the fewest multiplications. k = 0 or k = n
            // returns 1.
            var small = n - k
            var large = k
            if (small > large) {
                val temp = small
                small = large
                large = temp
            }

            // Dividing as soon as possible keeps ans equal to C(n, i-1) after each step, so every
            // division is exact. Example: n=5, k=2 goes 5, then 20/2 = 10. The product ans * n
            // must still fit in an Int.
            var ans = 1
            var i = 1
            while (n > large) {
                ans *= n
                if (i <= small) {
                    ans /= i
                    i++
                }
                n--
            }
            while (i <= small) {
                ans /= i
                i++
            }

            return ans
        }

        @JvmStatic
        fun matchCarName(name: String?, text: String?): Boolean {
            // Spaces and underscores are stripped and case is ignored. An empty text, or one of
            // only spaces or underscores, matches any name.
            if (name == null || text == null) return false

            var aliases = ""
            val a = name.replace(" ", "").replace("_", "")
            val b = text.replace(" ", "").replace("_", "")

            if (a.lowercase(Locale.getDefault()).contains(b.lowercase(Locale.getDefault()))) return true

            val isSrcENGLISH = BluetoothSessionHolder.isLatin(a)
            val isKeyENGLISH = BluetoothSessionHolder.isLatin(b)

            // With two Latin strings the result equals the substring test above, which has already
            // failed, so this returns false.
            if (isSrcENGLISH && isKeyENGLISH) {
                return a.lowercase(Locale.getDefault()).contains(b.lowercase(Locale.getDefault()))
            }
            if (StringUtil.normalizeText(toPinyin(a)).lowercase(Locale.getDefault())
                    .contains(StringUtil.normalizeText(toPinyin(b)).lowercase(Locale.getDefault()))
            ) return true

            val converted = toPinyin(a)
            val pin1 = StringUtil.normalizeText(converted).lowercase(Locale.getDefault())
            val pin2 = StringUtil.normalizeText(toPinyin(b)).lowercase(Locale.getDefault())
            val sb = StringBuilder()
            val src = converted.toCharArray()
            val defaultConfig = u7_2()
            defaultConfig.b = PINYIN_CASE
            defaultConfig.c = GlobalSettings.pinyinToneType
            // Characters above code 128 become the first character of their first transliteration,
            // and ASCII passes through. A character that fails to transliterate is dropped.
            for (i in src.indices) {
                if (src[i].code > 128) {
                    try {
                        sb.append(
                            Transliterator.transliterate(
                                src[i],
                                defaultConfig
                            )[0][0]
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    sb.append(src[i])
                }
            }

            // 长 yields the initial z by default; names such as 长安 and 长城 need c
            val pinyin = (if (converted.contains("长")) {
                sb.toString().lowercase(Locale.getDefault()).replace("za", "ca")
                    .replace("zc", "cc")
                    .replace("zf", "cf")
            } else {
                sb.toString()
            }).lowercase(Locale.getDefault())

            if (isSrcENGLISH) {
                // Known brand and function names with their pinyin spellings and initials
                when (converted) {
                    "阿巴斯" -> aliases = "abasi|abs"
                    "欧歌", "歐歌" -> aliases = "ouge|og"
                    "阿尔法罗密欧", "阿爾法羅密歐" -> aliases = "aerfaluomiouaef"
                    "奥迪", "奧迪" -> aliases = "aodiad"
                    "奔驰", "濱士" -> aliases = "benchi|binshi|bc|bs"
                    "克莱斯勒", "克萊斯勒" -> aliases = "kelaisile|klsl"
                    "宝马", "寶馬" -> aliases = "baoma|bmw"
                    "道奇" -> aliases = "daoqi|dq"
                    "法拉利" -> aliases = "falali|fll"
                    "菲亚特", "菲亞特" -> aliases = "feiyate|fyt"
                    "福特" -> aliases = "fute|ft"
                    "通用" -> aliases = "tongyong|ty"
                    "本田" -> aliases = "bentian|bt"
                    "现代", "現代" -> aliases = "xiandai|xd"
                    "现代商务", "現代商務" -> aliases = "xiandaishangwu|xdsw"
                    "捷豹" -> aliases = "jiebao|jb"
                    "吉普" -> aliases = "jipu|jp"
                    "起亚", "起亞" -> aliases = "qiya|qy"
                    "演示" -> aliases = "yanshi|ys|demo"
                    "蓝西亚", "藍西亞" -> aliases = "lanxiya|lxy"
                    "雷克萨斯", "雷克薩斯" -> aliases = "leikesasi|lkss"
                    "路虎" -> aliases = "luhu|lh"
                    "马自达", "馬自達" -> aliases = "mazida|mzd"
                    "迷你" -> aliases = "mini|mn"
                    "三菱" -> aliases = "sanling|sanning|sn|sl"
                    "标致", "標致" -> aliases = "biaozhi|bz"
                    "保时捷", "保時捷" -> aliases = "baoshijie|bsj"
                    "雷诺", "雷諾" -> aliases = "leinuo|ln|neinuo|nn"
                    "赛恩", "賽恩" -> aliases = "saien|se"
                    "西亚特", "西亞特" -> aliases = "xiyate|xyt"
                    "斯科达", "斯科達" -> aliases = "sikeda|skd"
                    "斯巴鲁" -> aliases = "sibalu|sbl|sbn"
                    "丰田", "豐田" -> aliases = "fengtian|ft"
                    "铃木", "鈴木" -> aliases = "lingmu|linmu|lm|nm"
                    "大众", "大眾" -> aliases = "dazhong|dz"
                    "大众商用", "大眾商用" -> aliases = "dazhongshangyong|dzsy"
                    "一汽大众", "壹汽大眾" -> aliases = "yiqidazhong|yqdz"
                    "上海大众", "上海大眾" -> aliases = "shanghaidazhong|shdz"
                    "沃尔沃", "沃爾沃" -> aliases = "woerwo|wrw"
                    "英菲尼迪" -> aliases = "yingfeinidi|yfnd"
                    "日产", "日產" -> aliases = "richan|rc"
                    "凌特" -> aliases = "lingte|lt|ningte"
                    "精灵", "精靈" -> aliases = "jingling|jl"
                    "五十铃", "五十鈴" -> aliases = "wushiling|wsl|wsn|wushining"
                    "雪铁龙", "雪鐵龍" -> aliases = "xuetielong|xtl|xtn"
                    "大发", "大發" -> aliases = "dafa|df"
                    "大宇" -> aliases = "dayu|dy"
                    "欧宝", "歐寶" -> aliases = "oubao|ob"
                    "双龙", "雙龍" -> aliases = "shuanglong|sl|sn"
                    "北京汽车", "北京汽車" -> aliases = "beijingqiche|bjqc"
                    "宝骏汽车", "寶駿汽車" -> aliases = "baojunqiche|bjqc"
                    "宝龙汽车", "寶龍汽車" -> aliases = "baolongqiche|blqc|bnqc"
                    "北京吉普" -> aliases = "beijingjipu|bjjp"
                    "北汽制造", "北汽製造" -> aliases = "beiqizhizhao|bqzz"
                    "长安铃木", "長安鈴木" -> aliases = "changanlingmu|changanningmu|calm|canm"
                    "比亚迪", "比亞迪" -> aliases = "biyadi|byd"
                    "昌河汽车", "昌河汽車" -> aliases = "changheqiche|chqc"
                    "昌河铃木", "昌河鈴木" -> aliases = "changhelingmu|chlm|chnm"
                    "东风风神", "東風風神" -> aliases = "dongfengfengshen|dffs"
                    "东风风行", "東風風行" -> aliases = "dongfengfengxing|dffx"
                    "东风小康", "東風小康" -> aliases = "dongfengxiaokang|dfxk"
                    "一汽二发", "壹汽二發" -> aliases = "yiqierfa|yqef"
                    "东南汽车", "東南汽車" -> aliases = "dongnanqiche|dnqc"
                    "一汽佳宝", "壹汽佳寶" -> aliases = "yiqijiabao|yqjb"
                    "福迪汽车", "福迪汽車" -> aliases = "fudiqiche|fdqc"
                    "哈飞汽车", "哈飛汽車" -> aliases = "hafeiqiche|hfqc"
                    "北汽福田" -> aliases = "beiqifutian|bqft"
                    "广汽传祺", "廣汽傳祺" -> aliases = "guangqichuanqi|gqcq"
                    "华晨汽车", "華晨汽車" -> aliases = "huachenqiche|hcqc"
                    "吉利汽车", "吉利汽車" -> aliases = "jiliqiche|jlqc"
                    "吉奥汽车", "吉奧汽車" -> aliases = "jiaoqiche|jaqc"
                    "长城汽车", "長城汽車" -> aliases = "changchengqiche|ccqc"
                    "海马汽车", "海馬汽車" -> aliases = "haimaqiche|hmqc"
                    "江淮汽车", "江淮汽車" -> aliases = "jianghuaiqiche|jhqc"
                    "华泰汽车", "華泰汽車" -> aliases = "huataiqiche|htqc"
                    "双环", "雙環" -> aliases = "shuanghuan|sh"
                    "开瑞汽车", "開瑞汽車" -> aliases = "kairuiqiche|krqc"
                    "江铃", "江鈴" -> aliases = "jiangling|jl|jn"
                    "陆风汽车", "陸風汽車" -> aliases = "lufengqiche|lfqc"
                    "永源飞碟", "永源飛碟" -> aliases = "yongyuanfeidie|yyfd"
                    "九龙汽车", "九龍汽車" -> aliases = "jiulongqiche|jlqc|jnqc"
                    "奇瑞汽车", "奇瑞汽車" -> aliases = "qiruiqiche|qrqc"
                    "奇瑞新能源" -> aliases = "qiruixinnengyuan|qrxny"
                    "力帆汽车", "力帆汽車" -> aliases = "qlifanqiche|lfqc"
                    "上海华普", "上海華普" -> aliases = "shanghaihuapu|shhp"
                    "全球鹰汽车", "全球鷹汽車", "全球鹰汽车", "全球鷹汽車" -> aliases =
                        "quanqiuyingqiche|qqyqc"
                    "瑞麒汽车", "瑞麒汽車" -> aliases = "ruilinqiche|rlqc|rnqc"
                    "美亚汽车", "美亞汽車" -> aliases = "meiyaqiche|myqc"
                    "南京依维柯", "南京依維柯" -> aliases = "nanjingyiweike|njywk"
                    "中顺汽车", "中順汽車" -> aliases = "zhongshunqiche|zsqc"
                    "庆铃汽车", "慶鈴汽車" -> aliases = "qinglingqiche|qlqc|qnqc"
                    "上汽荣威", "上汽榮威" -> aliases = "shangqirongwei|sqrw"
                    "上汽名爵" -> aliases = "shangqimingjue|sqmj"
                    "黃海汽車", "黃海汽車" -> aliases = "huanghaiqiche|hhqc"
                    "天马汽车", "天馬汽車" -> aliases = "tianmaqiche|tmqc"
                    "一汽红塔", "壹汽紅塔" -> aliases = "yiqihongta|yqht"
                    "天津一汽", "天津壹汽" -> aliases = "tianjinyiqi|tjyq"
                    "一汽轿车", "壹汽轎車" -> aliases = "yiqijiaoche|yqjc"
                    "英伦汽车", "英倫汽車" -> aliases = "yinglunqiche|ylqc|ynqc"
                    "新凯汽车", "新凱汽車" -> aliases = "xinkaiqiche|xkqc"
                    "川汽野马", "川汽野馬" -> aliases = "chuanqiyema|cqym"
                    "青年莲花", "青年蓮花" -> aliases = "qingnianlianhua|qnlh|qnnh"
                    "跃进汽车", "躍進汽車" -> aliases = "yuejinqiche|yjqc"
                    "长丰猎豹", "長豐獵豹" -> aliases = "changfengliebao|cflb|cfnb"
                    "中兴汽车", "中興汽車" -> aliases = "zhongxingqiche|zxqc"
                    "中华汽车", "中華汽車" -> aliases = "zhonghuaqiche|zhqc"
                    "威利汽车", "威利汽車" -> aliases = "weiliqiche|wlqc"
                    "海马郑州汽车", "海馬鄭州汽車" -> aliases = "haimazhengzhouqiche|hmzzqc"
                    "郑州日产", "鄭州日產" -> aliases = "zhengzhourichan|zzrc"
                    "威麟汽车", "威麟汽車" -> aliases = "weilinqiche|wlqc"
                    "众泰汽车", "眾泰汽車" -> aliases = "zhongtaiqiche|ztqc"
                    "帝豪汽车", "帝豪汽車" -> aliases = "dihaoqiche|dhqc"
                    "广州本田", "廣州本田" -> aliases = "guangzhoubentian|gzbt"
                    "东风本田", "東風本田" -> aliases = "dongfengbentian|dfbt"
                    "北汽绅宝", "北汽紳寶" -> aliases = "beiqishenbao|bqsb"
                    "上海汇众", "上海匯眾" -> aliases = "shanghaihuizhou|shhz"
                    "一汽大发", "壹汽大發" -> aliases = "qichedafa|yqdf"
                    "通用五菱" -> aliases = "tongyongwulin|tywl|tywn"
                    "长安汽车", "長安汽車" -> aliases = "changanqiche|caqc"
                    "纳智捷", "納智捷" -> aliases = "nazhijie|nzj"
                    "中国通用", "中國通用" -> aliases = "zhongguotongyong|zgty"
                    "福特中国", "福特中國" -> aliases = "futezhongguo|ftzg"
                    "北京现代", "北京現代" -> aliases = "beijingxiandai|bjxd"
                    "东风悦达起亚", "東風悅達起亞", "东风悦达起亚", "東風悅達起亞" -> aliases =
                        "dongfengyuedaqiya|dfydqy"
                    "中国马自达", "中國馬自達" -> aliases = "zhongguomazida|zgmzd"
                    "中国丰田", "中國豐田" -> aliases = "zhongguofengtian|zgft"
                    "东风日产", "東風日產" -> aliases = "dongfengrichan|dfrc"
                    "东风雪铁龙", "東風雪鐵龍" -> aliases = "dongfengxuetielong|dfxtl|dfxtn"
                    "谛艾仕", "諦艾仕" -> aliases = "diaishi|das"
                    "北京现代", "北京現代" -> aliases = "beijingxiandai|bjxd"
                    "东风标致", "東風標致" -> aliases = "dongfengbiaozhi|dfbz"
                    "观致汽车", "觀致汽車" -> aliases = "guanzhiqiche|gzqc"
                    "凯翼汽车", "凱翼汽車" -> aliases = "kaiyiqiche|kyqc"
                    "日产GTR", "日產GTR" -> aliases = "richangtr|rcgtr|gtr"
                    "东风启辰", "東風啟辰" -> aliases = "dongfengqichen|dfqc"
                    "长安系列", "長安系列" -> aliases = "changanxilie|caxl"
                    "长丰猎豹系列", "長豐獵豹系列" -> aliases = "changfengliebaoxilie|cflbxl|cfnb"
                    "长城系列", "長城系列" -> aliases = "changcheng|ccxl"
                    "abs排气", "abs排氣" -> aliases = "abspaiqi|absbleeding"
                    "电池匹配", "電池匹配" -> aliases = "dianchipipei|dcpp|battery"
                    "cvt复位", "cvt復位" -> aliases = "cvtreset"
                    "齿讯学习", "齒訊學習" -> aliases = "chixunxuexi|cxxx|ckplearning"
                    "epb换刹车片", "epb換殺車片" -> aliases = "epbhuanshachepian|epbhscp"
                    "胎压复位", "胎壓復位" -> aliases = "taiyafuwei|tyfw"
                    "保养归零复位", "保養歸零復位" -> aliases = "baoyangguilingfuwei|byglfw"
                    "节气门匹配", "節氣門匹配" -> aliases = "jieqimenpipei|jqmpp"
                    "转向角复位", "轉向角復位" -> aliases = "zhuanxiangjiaofuwei|zxjfw"
                    "防盗钥匙匹配", "防盜鑰匙匹配" -> aliases = "fangdaoyaoshipipei|fdyspp"
                    "气囊复位", "氣囊復位" -> aliases = "qinangfuwei|qnfw"
                    "演示" -> aliases = "yanshi|ys"
                    "电脑信息", "電腦信息" -> aliases = "diannaoxinxi|dnxx"
                    "车辆信息", "車輛信息" -> aliases = "cheliangxinxi|clxx"
                    "故障码", "故障碼" -> aliases = "guzhangma|gzm"
                    "选择框", "選擇框" -> aliases = "xuanzekuang|xzk"
                    "报告", "報告" -> aliases = "baogao|bg"
                    "消息框", "消息框" -> aliases = "xiaoxikuang|xxk"
                    "菜单", "菜單" -> aliases = "caidan|cd"
                    "列表", "列表" -> aliases = "liebiao|lb"
                    "输入框", "輸入框" -> aliases = "shurukuang|srk"
                    "系统框架", "系統框架" -> aliases = "xitongkuangjia|xtkj"
                    "数据流", "數據流" -> aliases = "shujuliu|sjl"
                    "所有", "所有" -> aliases = "suoyou|sy"
                }

                // This is a substring test over the whole alias string, so a prefix such as "aba"
                // also matches.
                if (aliases.contains(pin2)) return true
            }

            if (pin1.contains(pin2)) return true
            if (pinyin.contains(pin2)) return true

            var isHave: Boolean
            // isHave is true when text has any character from U+0391 to U+FFE5, a range that
            // covers CJK ideographs.
            if (BluetoothSessionHolder.isEmpty(b)) isHave = false
            else {
                isHave = false
                for (j in b.indices) {
                    val tempstr = b.substring(j, j + 1)
                    if (tempstr.matches("[\u0391-\uFFE5]".toRegex())) {
                        isHave = true
                        break
                    }
                }
            }

            if (isHave) {
                if (pin1.contains(pin2)) return true
                return pinyin.contains(pin2)
            }
            return false
        }

        @JvmStatic
        fun toPinyin(srcStr: String): String {
            var srcStr = srcStr
            try {
                // The converter is created on first use. If conversion throws IOException, the
                // input comes back unchanged.
                if (PinyinConverter.instance == null) PinyinConverter.instance = PinyinConverter()
                srcStr = PinyinConverter.instance!!.convert(srcStr)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return srcStr
        }

        /** The text, or "" for none. */
        @JvmStatic
        fun safeText(text: String?): String = text ?: ""
    }
}
