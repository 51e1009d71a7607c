/*
 * Shows the user's order history as a paged list with pull-to-refresh and load-more. The orders,
 * paging state and fetch timestamp live in OrderHistoryLoader; the activity starts loads there and
 * observes its ordersLiveData timestamp, switching between content, empty and error views through
 * a PageStateController on the swipe layout. Refreshes come from the swipe gesture, OrderManager
 * change callbacks, OrderRepository's refresh flag and one initial call.
 */
package com.syvilio.tabscanap.activity.obdgopro

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvilio.tabscanap.activity.BaseWithLayoutActivity
import com.syvilio.tabscanap.adapter.obdgopro.ProOrdersConsumeAdapter
import com.syvilio.tabscanap.databinding.ActObdgoProMyOrdersBinding
import com.syvilio.tabscanap.util.ResUtils
import com.syvilio.tabscanobdpro.R
import pagestate.PageStateController
import purchase.OrderListener
import com.gyf.immersionbar.ImmersionBar
import app.data2.OrderManager
import app.shop.OrderHistoryLoader
import app.shop.OrderRepository

/**
 * 个人记录
 */
class ProMyOrdersActivity : BaseWithLayoutActivity() {

    val binding: ActObdgoProMyOrdersBinding by lazy {
        ActObdgoProMyOrdersBinding.inflate(layoutInflater)
    }

    override fun createView(): View = binding.root

    private val headerBinding by lazy { binding.headerObdgo }

    private val ordersAdapter by lazy { ProOrdersConsumeAdapter() }

    private val loader by lazy {
        PageStateController.create(binding.swipe, false) { refreshOrders() }
    }

    private val reloadListener = object : OrderListener {
        override fun onOrdersChanged() {
            // 订单数据变化时刷新
            refreshOrders()
        }
    }

    override fun bindListeners() {
        OrderManager.getInstance().addListener(reloadListener)

        binding.apply {
            // 下拉刷新
            swipe.setOnRefreshListener { refreshOrders() }

            // 上拉加载更多
            rvOrders.setLoadMoreListener {
                // Loads the next page; results reach the list only through the ordersLiveData
                // observer below.
                OrderHistoryLoader.loadOrders()
            }
        }
    }

    override fun initViews() {
        binding.apply {
            // RecyclerView
            rvOrders.apply {
                layoutManager = LinearLayoutManager(this@ProMyOrdersActivity)
                adapter = this@ProMyOrdersActivity.ordersAdapter
            }

            // 观察 LiveData
            OrderHistoryLoader.ordersLiveData.observe(this@ProMyOrdersActivity) { timestamp ->
                swipe.isRefreshing = false

                // A positive timestamp with orders shows content, a positive timestamp with no
                // orders shows the empty view, and zero or negative shows the error view.
                when {
                    // 有数据
                    timestamp > 0 && OrderHistoryLoader.orders.isNotEmpty() -> {
                        val orders = OrderHistoryLoader.orders
                        // toList hands the adapter a separate snapshot, so clearing the shared
                        // list in refreshOrders does not change what was submitted.
                        ordersAdapter.submitList(if (orders.isNotEmpty()) orders.toList() else orders)

                        // 是否还有更多数据
                        if (OrderHistoryLoader.hasMore) {
                            // While the loader reports more pages, load-more stays enabled.
                            rvOrders.loadFinished = false
                        } else {
                            rvOrders.loadFinished = true
                        }

                        loader.showContent()
                    }

                    // 无数据
                    timestamp > 0 -> {
                        loader.showEmpty()
                    }

                    // 错误
                    else -> {
                        loader.showError()
                    }
                }
            }

            // 刷新标记
            OrderRepository.refreshLiveData.observe(this@ProMyOrdersActivity) { time ->
                if (time > 0) {
                    // Only positive timestamps trigger a refresh.
                    refreshOrders()
                }
            }
        }

        headerBinding.apply {
            titleText.text = ResUtils.getString(R.string.my_order)
            setBackClick { onBackPressedDispatcher.onBackPressed() }
        }

        // Initial load, done after both observers are attached so its result is rendered.
        refreshOrders()
    }

    override fun setupNavBar() {
        ImmersionBar.with(this).titleBar(headerBinding.titleBarView).init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addListener in bindListeners so the shared OrderManager stops calling back
        // into a destroyed activity.
        OrderManager.getInstance().removeListener(reloadListener)
    }


    /**
     * 刷新订单数据
     */
    fun refreshOrders() {
        loader.showLoading()

        // Requires ordersLiveData to already hold a value.
        val lastFetchTime = OrderHistoryLoader.ordersLiveData.value!!
        // Reloads only when the last fetch is over 5000 ms old: a fetch at now−8000 resets paging,
        // while one at now−2000 just re-emits the timestamp so the observer redraws cached orders
        // and leaves the loading view.
        if (lastFetchTime < System.currentTimeMillis() - 5000) {
            // 重置分页变量
            OrderHistoryLoader.hasMore = true
            OrderHistoryLoader.page = 0
            // Cleared before loading page 0 so fresh results are not appended to stale ones.
            OrderHistoryLoader.orders.clear()   // 清空旧数据
            OrderHistoryLoader.loadOrders()
        } else {
            // 数据仍在有效期内，重新分发当前值
            OrderHistoryLoader.ordersLiveData.value = OrderHistoryLoader.ordersLiveData.value
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
