/*
 * Builds MoreAboutViewModel instances under Dagger's Factory contract. create wraps the two
 * providers. Each get resolves both providers at that moment and passes the results to
 * newInstance, so every call yields a new ViewModel. newInstance can also be called directly to
 * construct one from dependencies that are already resolved.
 */
package com.calnono.one.garvovan.ui.feature.moreabout

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store

class MoreAboutViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val sharedDataProvider: Provider<Store>
) : Factory<MoreAboutViewModel> {
    companion object {
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            sharedDataProvider: Provider<Store>
        ): MoreAboutViewModelFactory = MoreAboutViewModelFactory(
            safeFlowUseCaseDelegateProvider = safeFlowUseCaseDelegateProvider,
            sharedDataProvider = sharedDataProvider
        )

        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store
        ): MoreAboutViewModel = MoreAboutViewModel(
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
            sharedDataInterface = sharedDataInterface
        )
    }

    /**
     * Nothing is cached here, so two get calls return two distinct ViewModels, each built with
     * whatever the providers return at that time.
     */
    override fun get(): MoreAboutViewModel =
        newInstance(
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegateProvider.get(),
            sharedDataInterface = sharedDataProvider.get()
        )
}
