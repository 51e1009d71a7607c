/*
 * Runs start-up and background jobs chosen by an integer kind, and also serves as an adapter for
 * several library callback interfaces. subscribe is the Rx entry point: each kind emits a version
 * value, triggers a backend request or upload, prunes stored logs, reconciles the device serial
 * and check code read from the native communication layer, or refreshes the bundled EOBD asset
 * folders. The jobs share state only through the DAO session, SPUtils preferences, UserUtils,
 * ListenerHub and AppState. The other overrides do not depend on kind: a cursor reader, a JSON
 * parser delegate, a registrar pass-through and a device form-factor extractor.
 */
package app.listener

import android.content.Context
import android.database.Cursor
import android.os.Build
import android.text.TextUtils
import android.util.JsonReader
import callback.TypedApiCallback
import com.alibaba.fastjson2.JSON
import com.blankj.utilcode.util.CloseUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.manager.TagLogger
import com.syvilio.tabscanap.bean.enumeration.BindType
import com.syvilio.tabscanap.bean.enumeration.EquipmentSource
import com.syvilio.tabscanap.bean.net.HwLicenseLog
import com.syvilio.tabscanap.bean.net.ReportBean
import com.syvilio.tabscanap.database.ReportDataDao
import com.syvilio.tabscanap.database.CollectLogNewDao
import com.syvilio.tabscanap.database.SoftwareProductVersion
import com.syvilio.tabscanap.database.SoftwareProductVersionDao
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant
import com.syvilio.tabscanap.jni.diagnostic.so.Communication
import com.syvilio.tabscanap.jni.diagnostic.so.StdDisp
import com.syvilio.tabscanap.util.AppInitializer
import com.syvilio.tabscanap.util.DatabaseHelper
import com.syvilio.tabscanap.util.FileUtil
import com.syvilio.tabscanap.util.HwLicense
import com.syvilio.tabscanap.util.ListenerHub
import com.syvilio.tabscanap.util.ReportUploader
import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanap.util.SoftwareVersionCallback
import com.syvilio.tabscanap.util.UserUtils
import com.syvilio.tabscanap.util.VersionUtils
import com.syvilio.tabscanobdpro.R
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.xiaomi.push.BackendApi
import config.AppState
import config.StoragePaths
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import com.google.firebase.components.ComponentRegistrarProcessor
import com.google.firebase.platforminfo.LibraryVersionComponent
import eventstore.EventStore
import reportjson.ReportJsonTransform
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.Properties

/**
 * kind is fixed at construction and only subscribe reads it, so the other interface methods behave
 * the same for every kind.
 */
class AppInitTask(val kind: Int) :
    ObservableOnSubscribe<Any>, EventStore.StoreFunction<Any?, Any?>, LibraryVersionComponent.VersionExtractor<Context>,
    ComponentRegistrarProcessor, ReportJsonTransform.ObjectParser<Any?> {

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // Kinds 0 to 4 have their own branch; any other value falls through to the EOBD asset
        // check.
        when (kind) {
            0 -> {
                // Kind 0 emits the native display library version once and then completes.
                emitter.onNext(StdDisp.version())
                emitter.onComplete()
            }

            1 -> {
                // With VciStatus 0 the branch emits 0 without touching the database or the
                // network.
                if (JNIConstant.VciStatus == 0) {
                    emitter.onNext(0)
                } else {
                    val s = ResUtils.getSwSnCode(null)
                    val qb = DatabaseHelper.getDaoSession().softwareProductVersionDao.queryBuilder()
                    qb.where(SoftwareProductVersionDao.Properties.SnCode.eq(s))
                    // unique() gives null when no cached SoftwareProductVersion matches the
                    // software SN code, and that null sends control to the backend request below.
                    val v = qb.build().unique() as SoftwareProductVersion?
                    if (v == null) {
                        val stringMap = hashMapOf<String, Any?>("swSnCode" to s)
                        stringMap["langCode"] = UserUtils.getLangCode()
                        // testHwSnCode is added only when a serial is stored, so the request
                        // carries either two or three parameters.
                        if (!TextUtils.isEmpty(UserUtils.getSerial())) {
                            stringMap["testHwSnCode"] = UserUtils.getSerial()
                        }
                        BackendApi.get(
                            "api/software-product-versions/latest-byswcode",
                            stringMap,
                            SoftwareProductVersion::class.java,
                            SoftwareVersionCallback(s),
                        ).b()
                        // Completes without emitting a value; the response goes to the
                        // SoftwareVersionCallback built with the same SN code s.
                        emitter.onComplete()
                    } else {
                        // Emits 1 only when the stored versionNo is newer than the value from
                        // TagLogger.getVciFirmwareVersion().
                        val versionUtils = VersionUtils.isNewer(v.versionNo, TagLogger.getVciFirmwareVersion())
                        if (versionUtils) {
                            emitter.onNext(1)
                        } else {
                            emitter.onNext(0)
                        }
                    }
                }
            }

            2 -> {
                // Kind 2 resubmits stored reports for the current serial that are not yet marked
                // uploaded.
                val dao = DatabaseHelper.getDaoSession().reportDataDao
                val qb = dao.queryBuilder()
                qb.where(
                    ReportDataDao.Properties.SnCode.eq(UserUtils.getSerial()),
                    ReportDataDao.Properties.IsUploaded.eq(false)
                )
                val datas = qb.build().list()
                for (data in datas) {
                    // Each row keeps its ReportBean as a JSON string, which is parsed again for
                    // every row on every run.
                    val bean = JSON.parseObject(data.reportBean, ReportBean::class.java)
                    // Reports whose bean is already flagged isUploading are skipped, so an upload
                    // in progress is not started a second time; the isUploaded check repeats the
                    // query filter.
                    if (!data.isUploaded && !bean.isUploading) {
                        ReportUploader.upload(data.id, bean)
                    }
                }
                emitter.onComplete()
            }

            3 -> {
                val dao = DatabaseHelper.getDaoSession().collectLogNewDao
                val qb = dao.queryBuilder()
                // Kind 3 keeps only the ten most recent logs with Status 1.
                qb.where(CollectLogNewDao.Properties.Status.eq(1))
                qb.orderDesc(CollectLogNewDao.Properties.LastTime)
                val list = qb.build().list()
                if (list != null && list.size > 10) {
                    // The list is sorted newest first, so indices 10 onward are the oldest; with
                    // 15 rows, subList(10, 15) deletes the five oldest in one transaction, and ten
                    // or fewer rows are left alone.
                    DatabaseHelper.getDaoSession().collectLogNewDao.deleteInTx(list.subList(10, list.size))
                }
                emitter.onComplete()
            }

            4 -> {
                // The device reports its serial number as hex-encoded ASCII
                val serialStr = Communication.GetDeviceConfig(0)
                val it = Utils.getApp()
                val sbSn = StringBuilder()
                // Each pair of hex digits becomes one character, e.g. "4131" gives 0x41 and 0x31,
                // which is "A1"; a pair "00" becomes the digit '0' rather than a NUL character.
                for (n in serialStr.indices step 2) {
                    // When the length is odd, the trailing unpaired digit is dropped.
                    if (n >= serialStr.length - 1) break
                    val t = serialStr[n]
                    val t1 = serialStr[n + 1]
                    val j = (t.toString() + t1).toInt(16)
                    if (j == 0) sbSn.append("0") else sbSn.append(
                        j.toChar()
                    )
                }
                val realSn = sbSn.toString()
                // Only the first 12 hex digits, i.e. six characters, are used; substring needs the
                // config string to be at least 12 characters long.
                val checkcodeStr = Communication.GetDeviceConfig(1).substring(0, 12)
                val sbCheck = StringBuilder()
                var bError = false
                for (i in checkcodeStr.indices step 2) {
                    if (i >= checkcodeStr.length - 1) break
                    val t = checkcodeStr[i]
                    val t1 = checkcodeStr[i + 1]
                    val j = (t.toString() + t1).toInt(16)
                    if (j == 0) sbCheck.append("0") else {
                        val c = j.toChar()
                        // The check code may only contain digits and upper-case letters
                        if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z')) {
                        } else bError = true
                        sbCheck.append(c)
                    }
                }
                var realCheckcode = sbCheck.toString()
                // A single character outside 0-9 and A-Z replaces the whole check code with the
                // seria_rule string resource.
                if (bError) realCheckcode = it.getString(R.string.seria_rule)
                val currentSn = realSn
                val currentCheck = realCheckcode
                // Everything below runs only when the device serial differs, ignoring case, from
                // the stored one; a matching serial leaves preferences, device type and listeners
                // untouched.
                if (!currentSn.equals(UserUtils.getSerial(), ignoreCase = true)) {
                    // AppCustom is chosen only for 16-character serials, from the prefix plus the
                    // three characters at indices 8 to 10; a serial starting A11 with "401" there
                    // takes the first branch before the general A1 checks, and unmatched
                    // combinations leave AppCustom as it was.
                    if (!TextUtils.isEmpty(currentSn) && currentSn.length == 16) {
                        val mSubCode = currentSn.substring(8, 11)
                        if (currentSn.startsWith("A11") && "401".equals(mSubCode, true)) {
                            SPUtils.getInstance().put("AppCustom", "CUSTOM_A1PLUS")
                        } else if (currentSn.startsWith("A1")) {
                            if ("401".equals(mSubCode, true)) {
                                SPUtils.getInstance().put("AppCustom", "CUSTOM_SYVILIO")
                            } else if ("EG0".equals(mSubCode, true)) {
                                SPUtils.getInstance().put("AppCustom", "CUSTOM_EUGIZMO")
                            } else if ("9X0".equals(mSubCode, true)) {
                                SPUtils.getInstance().put("AppCustom", "CUSTOM_9XX")
                            }
                        } else if (currentSn.startsWith("T40")) {
                            if ("10V".equals(mSubCode, true)) {
                                SPUtils.getInstance().put("AppCustom", "CUSTOM_VW")
                            }
                        }
                    }
                    // The new serial and check code are saved even when no AppCustom value was
                    // chosen.
                    SPUtils.getInstance().put("serial", currentSn)
                    SPUtils.getInstance().put("checkcode", currentCheck)
                    if (UserUtils.getSerial() != null && UserUtils.getSerial().startsWith(
                            currentSn.substring(
                                0,
                                2,
                            )
                        )
                    ) {
                        ListenerHub.getInstance().notifyChanged()
                    }
                    when {
                        // Device type follows the serial prefix: T2 gives 2, T3 or T6 gives 3, T1
                        // gives 1, and any other prefix keeps the previous type.
                        currentSn.startsWith("T2") -> {
                            UserUtils.setDeviceType(2)
                        }

                        currentSn.startsWith("T3") || currentSn.startsWith("T6") -> {
                            UserUtils.setDeviceType(3)
                        }

                        currentSn.startsWith("T1") -> {
                            UserUtils.setDeviceType(1)
                        }

                        else -> {}
                    }
                    // AppInitializer.init() runs before the hub listeners are cleared and
                    // BindProduct is reset to an empty string.
                    AppInitializer.init()
                    ListenerHub.getInstance().listeners.clear()
                    SPUtils.getInstance().put("BindProduct", "")
                    // The license update and the bind log post happen only for a logged-in user
                    // with a stored serial.
                    if (!TextUtils.isEmpty(UserUtils.getSerial()) && UserUtils.isLogin()) {
                        HwLicense.update()
                        val map = HashMap<String, Any?>()
                        map["bindType"] = BindType.BIND
                        map["equipmentSource"] = EquipmentSource.APP
                        map["snCode"] = UserUtils.getSerial()
                        BackendApi.postJson("api/hw-license-logs", map, HwLicenseLog::class.java, TypedApiCallback()).b()
                    }
                }
            }

            else -> {
                // The AppState flag keeps a second run from starting while one is in progress, and
                // the finally block clears it even after an exception.
                if (!AppState.eobdCheckRunning) {
                    AppState.eobdCheckRunning = true
                    var fis: FileInputStream? = null
                    try {
                        val diagEobd = StoragePaths.vehDiagEobdDir
                        val rootF = File(diagEobd)
                        val iniF = File(rootF, "VerInfo.ini")
                        // Bundled EOBD resources are copied again when missing or older than 3.50
                        var bDel = true
                        if (rootF.exists() && iniF.exists()) {
                            fis = FileInputStream(iniF)
                            val prop = Properties()
                            prop.load(InputStreamReader(fis, StandardCharsets.UTF_8))
                            // VerInfo.ini is read as a UTF-8 properties file, and its VehiVer
                            // value is stored in AppState before the comparison.
                            val vehiVer = prop.get("VehiVer") as String?
                            AppState.vehiVer = vehiVer
                            // bDel stays true when the folder or the ini file is missing;
                            // otherwise, e.g., VehiVer "3.40" leads to a copy and "3.60" skips it.
                            bDel = VersionUtils.isNewer("3.50", AppState.vehiVer)
                        }

                        if (bDel) {
                            // The Eobd root is copied first, then its Data and Help subfolders and
                            // the icon folder, each into its own StoragePaths target.
                            FileUtil.copyAssets("Eobd", diagEobd)
                            FileUtil.copyAssets("Eobd/Data", StoragePaths.eobdDataDir)
                            FileUtil.copyAssets("Eobd/Help", StoragePaths.eobdHelpDir)
                            FileUtil.copyAssets("icon", StoragePaths.eobdIconDir)
                        }
                    } catch (e: Exception) {
                        // Any failure is only printed, and the subscriber receives no error.
                        e.printStackTrace()
                    } finally {
                        CloseUtils.closeIO(null)
                        CloseUtils.closeIO(fis)
                        AppState.eobdCheckRunning = false
                    }
                }
            }
        }
    }

    // Returns the first column of the next row, or null when there is none
    override fun apply(t1: Any?): Any? {
        val cursor = t1 as Cursor
        // moveToNext advances the cursor, so each call consumes one row, and the first column is
        // read as a long.
        if (!cursor.moveToNext()) {
            return null
        } else {
            return cursor.getLong(0)
        }
    }

    override fun parse(jsonReader: JsonReader): Any? {
        return ReportJsonTransform.parseObject(jsonReader)
    }

    override fun processRegistrar(componentRegistrar: ComponentRegistrar): MutableList<Component<*>> {
        // Returns the registrar's components unchanged, with no filtering or wrapping.
        return componentRegistrar.getComponents()
    }

    override fun extract(context: Context): String {
        val SDK_INT = Build.VERSION.SDK_INT
        return when {
            // Checks run in order and the first match wins, so a device reporting both television
            // and watch features yields "tv"; automotive is queried only on API 23 and later,
            // embedded only on API 26 and later, and an empty string is returned when nothing
            // matches.
            context.packageManager.hasSystemFeature("android.hardware.type.television") -> "tv"

            context.packageManager.hasSystemFeature("android.hardware.type.watch") -> "watch"

            SDK_INT >= Build.VERSION_CODES.M && context.packageManager.hasSystemFeature("android.hardware.type.automotive") -> "auto"
            SDK_INT >= Build.VERSION_CODES.O && context.packageManager.hasSystemFeature("android.hardware.type.embedded") -> "embedded"
            else -> ""
        }
    }
}
