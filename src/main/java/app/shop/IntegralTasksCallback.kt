/*
 * Stores the task list in IntegralsRepository, leaving it null both on no data and on failure. In
 * each case it marks tasks as loaded so the combined refresh can be signalled.
 */
package app.shop

import com.syvilio.tabscanap.bean.net.IntegralsTask
import callback.RequestCallback

class IntegralTasksCallback : RequestCallback<IntegralsTask>() {

    override fun onListSuccess(responseStr: String, response: List<IntegralsTask>) {
        IntegralsRepository.tasks = response
        IntegralsRepository.notifyIfLoaded(IntegralsRepository.tasksLiveData)
    }

    override fun onNoData() {
        IntegralsRepository.tasks = null
        IntegralsRepository.notifyIfLoaded(IntegralsRepository.tasksLiveData)
    }

    override fun onFail(msgCanShow: String) {
        IntegralsRepository.tasks = null
        IntegralsRepository.notifyIfLoaded(IntegralsRepository.tasksLiveData)
    }
}
