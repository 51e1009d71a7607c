/*
 * Stores the sign list in IntegralsRepository: the list on success, an empty list when there is no
 * data, and null on failure. In each case it marks signs as loaded so the repository can signal
 * its refresh.
 */
package app.shop

import com.syvilio.tabscanap.bean.net.IntegralsSign
import callback.RequestCallback

class IntegralSignsCallback : RequestCallback<IntegralsSign>() {

    override fun onListSuccess(responseStr: String, response: List<IntegralsSign>) {
        IntegralsRepository.signs = response
        IntegralsRepository.notifyIfLoaded(IntegralsRepository.signsLiveData)
    }

    override fun onNoData() {
        IntegralsRepository.signs = emptyList()
        IntegralsRepository.notifyIfLoaded(IntegralsRepository.signsLiveData)
    }

    override fun onFail(msgCanShow: String) {
        IntegralsRepository.signs = null
        IntegralsRepository.notifyIfLoaded(IntegralsRepository.signsLiveData)
    }
}
