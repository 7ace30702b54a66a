/*
 * Builds OfferInterceptorViewModel from Providers in the shape of a Dagger Factory. createFactory
 * wraps the two Providers, and get resolves both and passes them to createViewModel.
 */
package com.calnono.one.lanvodex.ui.feature.webview.interceptor

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import javax.inject.Provider
import dagger.internal.Factory
import app.store.Store

class OfferInterceptorViewModelFactory(
    private val sharedDataInterface: Provider<Store>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<OfferInterceptorViewModel> {

    companion object Creator {

        @JvmStatic
        fun createFactory(
            sharedDataInterface: Provider<Store>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ) = OfferInterceptorViewModelFactory(
            sharedDataInterface = sharedDataInterface,
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
        )

        @JvmStatic
        fun createViewModel(
            sharedDataInterface: Store,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ) = OfferInterceptorViewModel(
            sharedDataInterface = sharedDataInterface,
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
        )
    }

    /**
     * Each call returns a new view model and calls both Providers again. Whether the Store is
     * shared between instances depends on the Provider's scope.
     */
    override fun get(): OfferInterceptorViewModel = createViewModel(
        sharedDataInterface = sharedDataInterface.get(),
        safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get()
    )
}
