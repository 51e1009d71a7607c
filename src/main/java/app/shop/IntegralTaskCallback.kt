/*
 * After a task is completed, toasts the points earned with a plus sign, then reloads the points
 * total and the sign and task lists.
 */
package app.shop

import com.syvilio.tabscanap.bean.net.IntegralsTask
import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanobdpro.R
import callback.TypedApiCallback

class IntegralTaskCallback : TypedApiCallback<IntegralsTask>() {

    override fun onSuccess(response: IntegralsTask, responseStr: String?) {
        ResUtils.showToast("+" + response.integral + ResUtils.getString(R.string.points), true)
        IntegralsRepository.loadSumIntegral()
        IntegralsRepository.refreshIntegrals()
    }
}
