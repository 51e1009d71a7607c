/*
 * Fetches the limited-time activity popups for the user's area and selected vehicle, and keeps
 * them in activities for observers of popupLiveData.
 */
package app.shop

import androidx.activity.result.LiveDataFlags
import androidx.lifecycle.MutableLiveData
import com.syvilio.tabscanap.bean.net.ActivitiesBean
import com.syvilio.tabscanap.util.UserUtils
import com.xiaomi.push.BackendApi
import app.data2.VehicleSelector
import callback.RequestCallback

object LimitActivitiesLoader {

    val popupLiveData = MutableLiveData(0L)
    var activities: List<ActivitiesBean>? = null

    /**
     * Every outcome, failure included, passes popupLiveData to LiveDataFlags.markChanged.
     */
    fun load() {
        BackendApi.get(
            "api/obdgo-pro-limit-activities-popup", hashMapOf(
                "area" to if (UserUtils.isDomesticArea()) 1 else 2, "goodsId" to
                        if (VehicleSelector.INSTANCE.carInfoStore.selectedCar?.year != null) VehicleSelector.INSTANCE.vehicleKey else ""
            ),
            ActivitiesBean::class.java, object : RequestCallback<ActivitiesBean>() {
                override fun onNoData() {
                    activities = null
                    LiveDataFlags.markChanged(popupLiveData)
                }

                override fun onListSuccess(responseStr: String, response: List<ActivitiesBean>) {
                    activities = response
                    LiveDataFlags.markChanged(popupLiveData)
                }

                // A failure leaves activities as it was, so observers still see the list from the
                // last load that returned data.
                override fun onFail(msgCanShow: String) {
                    LiveDataFlags.markChanged(popupLiveData)
                }
            })
            .execute()
    }
}
