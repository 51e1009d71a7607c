/*
 * Handles a loading error type. For INTEGRALS it shows the loading state again and asks the
 * integrals repository to refresh; every other type is ignored.
 */
package com.syvilio.tabscanap.activity.obdgopro

import app.loading.LoadingView
import app.shop.IntegralsRepository

class TypeSelectLambda(private val loadingView: LoadingView) : Function1<LoadingView.LoadingError, Unit> {
    override fun invoke(type: LoadingView.LoadingError) {
        when (type) {
            // 重试拉取积分
            LoadingView.LoadingError.INTEGRALS -> {
                loadingView.showLoading()
                IntegralsRepository.refreshIntegrals()
            }
            else -> {}
        }
    }
}
