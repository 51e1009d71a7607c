/*
 * Holds a loading layout binding; showLoading shows the root and loading group and removes the
 * empty group from layout, while errorListener is never called here.
 */
package app.loading

import android.view.View
import com.syvilio.tabscanap.databinding.LayoutLoadingBinding

class LoadingView(val binding: LayoutLoadingBinding) {

    var errorListener: ((LoadingError) -> Unit)? = null

    enum class LoadingError {
        NET_ERROR, UNDEFINED, INTEGRALS
    }

    fun showLoading() {
        binding.loadingRoot.visibility = View.VISIBLE
        binding.groupLoading.visibility = View.VISIBLE
        binding.groupEmpty.visibility = View.GONE
    }

}
