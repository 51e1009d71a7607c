/*
 * Home fragment showing the shared ProGoodsManager goods list in a RecyclerView, under a header
 * with the selected vehicle and VCI state. The view is inflated once and reused. onFirstCreateView
 * starts the first goods load. onResume registers the goods and vehicle listeners and onPause
 * removes them, so their callbacks arrive only while the fragment is resumed. refreshGoods is the
 * single redraw path: it updates the header, stops the pull-to-refresh spinner, feeds the list to
 * the adapter and toggles the empty-state view.
 */
package com.syvilio.tabscanap.fragment.obdgopro

import android.text.TextUtils
import android.view.View
import androidx.core.view.ScreenWorkDispatcher
import app.callback.ClickDispatcher
import com.syvilio.tabscanap.activity.obdgopro.TypedDataCallback
import com.syvilio.tabscanap.adapter.obdgopro.ProIndexCodingAdapter
import com.syvilio.tabscanap.bean.event.Vci
import com.syvilio.tabscanap.databinding.FragmentObdgoProIndexMian2Binding
import com.syvilio.tabscanap.databinding.LayoutHeaderHomeObdgoBinding
import com.syvilio.tabscanap.fragment.BaseBindingFragment
import com.syvilio.tabscanap.jni.diagnostic.constant.JNIConstant
import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanap.widget.simplecustom.ProIndexLayoutManager
import com.syvilio.tabscanobdpro.R
import app.data2.ProGoodsManager
import app.data2.VehicleSelector
import callback.CdispEventListener
import app.listener.BackPressAction
import com.gyf.immersionbar.ImmersionBar
import observer.PopupObserver
import app.click.MultiTaskHandler
import app.shop.LimitActivitiesLoader

class ProIndexMain2Fragment : BaseBindingFragment() {
    lateinit var binding: FragmentObdgoProIndexMian2Binding
    /**
     * Both bindings are set only in createContentView; updateHeader checks headerBinding first,
     * while refreshGoods and onVciEvent expect binding to exist already.
     */
    lateinit var headerBinding: LayoutHeaderHomeObdgoBinding
    /**
     * Null until the first refreshGoods, which creates it and attaches it with a layout manager;
     * later calls only swap its list.
     */
    var codingAdapter: ProIndexCodingAdapter? = null
    val adapterListener = ScreenWorkDispatcher(14, this)

    val goodsListener = TypedDataCallback(2, this)

    /**
     * onDataChanged first dismisses the loading dialog through onLoadEnd, then redraws from the
     * manager's current state.
     */
    val stateListener = object : CdispEventListener {
        override fun onDataChanged() {
            onLoadEnd()
            this@ProIndexMain2Fragment.refreshGoods()
        }

        override fun onLoadStart() {
            this@ProIndexMain2Fragment.showLoading()
        }

        override fun onLoadEnd() {
            this@ProIndexMain2Fragment.dismissLoading()
        }
    }

    override fun createContentView(): View {
        // The guard keeps a second view request from rebuilding the binding and its listeners, so
        // the same view tree is returned.
        if (!this::binding.isInitialized) {
            binding = FragmentObdgoProIndexMian2Binding.inflate(layoutInflater)
            headerBinding = binding.header
            headerBinding.setBackClick(BackPressAction(6, this))
            headerBinding.vehicleInfo.setOnClickListener(ClickDispatcher(17, this))
            headerBinding.setVciClick(VciConnectClickListener(this))
        }
        return binding.root
    }

    override fun onFirstCreateView() {
        updateHeader()
        binding.refreshLayout.setOnRefreshListener(MultiTaskHandler(6))
        LimitActivitiesLoader.popupLiveData.observe(this, PopupObserver(1, this))
        // The load is started once per view; later redraws come from listener callbacks or from
        // onResume.
        ProGoodsManager.INSTANCE.loadGoods()
    }

    override fun onViewRecreated() {
        refreshGoods()
    }

    override fun onResume() {
        super.onResume()
        ProGoodsManager.INSTANCE.addListener(goodsListener)
        VehicleSelector.INSTANCE.addListener(stateListener)
        // Redrawing here shows any change made while paused, because no listener was registered to
        // report it.
        refreshGoods()
    }

    fun refreshGoods() {
        updateHeader()
        // The pull-to-refresh indicator is cleared on every redraw, whatever triggered it.
        binding.refreshLayout.isRefreshing = false

        // let yields Unit from notifyDataSetChanged, never null, so the run branch runs only while
        // codingAdapter is still null.
        codingAdapter?.let {
            val list = ProGoodsManager.INSTANCE.goodsList
            it.goodsList = list
            it.notifyDataSetChanged()
        } ?: run {
            codingAdapter = ProIndexCodingAdapter(ProGoodsManager.INSTANCE.goodsList, adapterListener)
            // Span count is 2 on tablets and 1 otherwise.
            val lm = ProIndexLayoutManager(context, if (ResUtils.isTablet()) 2 else 1)
            binding.recyclerView.layoutManager = lm
            binding.recyclerView.adapter = codingAdapter
        }

        val goodsManager = ProGoodsManager.INSTANCE

        // loadingFlag acts as a one-shot request: clearing it means the list jumps to the top once
        // per time the flag is set.
        if (goodsManager.loadingFlag) {
            goodsManager.loadingFlag = false
            binding.recyclerView.scrollToPosition(0)
        }

        val lastBrandIdProVersion = VehicleSelector.INSTANCE.getBrandId().equals("F027", ignoreCase = true)
        val has04 = goodsManager.goods04 != null
        val isEmpty = goodsManager.goodsList.isEmpty()
        // All three must hold: brand id "F027" ignoring case, a non-null goods04 and an empty
        // list. For example, brand "f027" with goods04 set and zero goods shows the view; any
        // other brand hides it.
        if (lastBrandIdProVersion && has04 && isEmpty) {
            binding.noData.content.setVisibility(View.VISIBLE)
        } else {
            binding.noData.content.setVisibility(View.GONE)
        }
    }

    override fun onPause() {
        super.onPause()
        ProGoodsManager.INSTANCE.removeListener(goodsListener)
        VehicleSelector.INSTANCE.removeListener(stateListener)
        // stateListener was just removed and can no longer deliver onLoadEnd, so the loading
        // dialog is closed here.
        dismissLoading()
    }

    fun updateHeader() {
        if (!this::headerBinding.isInitialized) return

        // Empty vehicle info clears the text and hides the frame number regardless of its value;
        // otherwise the frame number shows only when it is non-empty.
        if (TextUtils.isEmpty(VehicleSelector.INSTANCE.getInfo())) {
            headerBinding.vehicleInfo.text = ""
            headerBinding.frameNumber.visibility = View.GONE
        } else {
            headerBinding.vehicleInfo.text = VehicleSelector.INSTANCE.getInfo()
            if (TextUtils.isEmpty(VehicleSelector.INSTANCE.getFrameNumber())) {
                headerBinding.frameNumber.visibility = View.GONE
            } else {
                headerBinding.frameNumber.visibility = View.VISIBLE
                headerBinding.frameNumber.text = VehicleSelector.INSTANCE.getFrameNumber()
            }
        }
    }

    override fun prepareView() {
        ImmersionBar.with(this).titleBar(headerBinding.titleBar).init()
    }

    override fun onVciEvent(vci: Vci?) {
        // The vci argument is not read; the status comes from JNIConstant.VciStatus.
        headerBinding.vciLayout.visibility = View.VISIBLE
        headerBinding.vciIcon.setImageResource(R.drawable.ic_top_vci)

        // Only 0 selects ic_vci_no; every other value, not just 1, selects ic_vci_ok.
        if (JNIConstant.VciStatus == 0)
            headerBinding.vciStatus.setImageResource(R.drawable.ic_vci_no)
        else
            headerBinding.vciStatus.setImageResource(R.drawable.ic_vci_ok)
    }

}
