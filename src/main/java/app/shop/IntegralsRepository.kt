/*
 * Holds the user's points balance and the sign and task lists, and tells observers when they
 * change. The balance is cached in SPUtils under SumIntegral and reloaded from the server.
 * refreshIntegrals resets the sign and task stamps to 0 and starts both loads. Each callback then
 * stamps its LiveData through notifyIfLoaded, which signals refreshLiveData once both stamps are
 * positive.
 */
package app.shop

import androidx.activity.result.LiveDataFlags
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.syvilio.tabscanap.bean.net.IntegralSum
import com.syvilio.tabscanap.bean.net.IntegralsSign
import com.syvilio.tabscanap.bean.net.IntegralsTask
import com.syvilio.tabscanap.util.UserUtils
import com.xiaomi.push.BackendApi
import java.text.NumberFormat
import callback.RequestCallback

object IntegralsRepository {

    /**
     * While this holds 0, getSumIntegral starts a new load of the total.
     */
    val sumIntegralLiveData = MutableLiveData(0L)
    val sumIntegralValue = MutableLiveData(0)
    val numberFormat: NumberFormat = NumberFormat.getNumberInstance()
    /**
     * 0 means not loaded yet; a positive millisecond stamp means the list request has finished.
     */
    val tasksLiveData = MutableLiveData(0L)
    val signsLiveData = MutableLiveData(0L)
    val refreshLiveData = MutableLiveData(0L)

    var tasks: List<IntegralsTask>? = null
    var signs: List<IntegralsSign>? = null

    init {
        // Seeds the balance from the cached value so a number shows before the server answers.
        sumIntegralValue.postValue(SPUtils.getInstance().getInt("SumIntegral", 0))
    }

    fun getSumIntegral(): MutableLiveData<Long> {
        if (sumIntegralLiveData.value == 0L) loadSumIntegral()
        return sumIntegralLiveData
    }

    fun loadSumIntegral() {
        BackendApi.get("api/obdgo-pro-sum-integrals", mapOf<String, Any>(), IntegralSum::class.java,
            object : RequestCallback<IntegralSum>() {
                override fun onSuccess(response: IntegralSum, responseStr: String) {
                    val sum = response as IntegralSum
                    SPUtils.getInstance().put("SumIntegral", sum.sumIntegral)
                    sumIntegralValue.postValue(sum.sumIntegral)
                    LiveDataFlags.markChanged(getSumIntegral())
                }

                override fun onFail(msgCanShow: String) {
                    super.onFail(msgCanShow)
                    LiveDataFlags.markChanged(getSumIntegral())
                }
            }).execute()
    }

    fun refreshIntegrals() {
        // Assigning value needs the main thread. Resetting both stamps first keeps an old stamp
        // from signalling the refresh early.
        signsLiveData.value = 0L
        tasksLiveData.value = 0L
        refreshLiveData.value = 0L
        loadSumIntegral()
        // Logged-out users get no sign request. The sign stamp is set at once, so the refresh
        // waits only for tasks.
        if (!UserUtils.isLoggedIn()) {
            notifyIfLoaded(signsLiveData)
        } else {
            val callback: RequestCallback<IntegralsSign> = IntegralSignsCallback()
            BackendApi.get(
                "api/obdgo-pro-integral-signs-7days",
                mapOf<String, Any>(),
                IntegralsSign::class.java,
                callback
            )
                .execute()
        }
        BackendApi.get(
            "api/obdgo-pro-integral-tasks-param", hashMapOf(
                "language" to UserUtils.getLanguage(), "platform" to "android"
            ), IntegralsTask::class.java, IntegralTasksCallback()
        )
            .execute()
    }

    // Marks the given data as loaded; refreshes once both signs and tasks are in
    fun notifyIfLoaded(data: MutableLiveData<Long>) {
        data.value = System.currentTimeMillis()
        // Example: signs stamped and tasks still 0 does nothing. Once tasks gets its stamp, both
        // are above 0 and refreshLiveData is signalled.
        if (signsLiveData.value!! > 0 && tasksLiveData.value!! > 0) {
            LiveDataFlags.markChanged(refreshLiveData)
        }
    }

    /** The balance under the name the mine tab reads it. */
    val integralSum: MutableLiveData<Int>
        get() = sumIntegralValue
}
