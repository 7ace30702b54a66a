/*
 * Builds GarvoVanYearSubscriptionsViewModel instances from four providers. get pulls one value
 * from each provider and passes them to newInstance, so every call yields a new view model. create
 * only wraps the providers, and newInstance calls the constructor directly for callers that
 * already hold the values.
 */
package com.calnono.one.garvovan.ui.feature.yearsubscription

import com.calnono.one.garvovan.domain.usecase.merchant.GetYearSubscriptionsUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import javax.inject.Provider
import dagger.internal.Factory
import app.store.Store

public class GarvoVanYearSubscriptionsViewModelFactory(
    private val yearSubscriptionsUseCaseProvider: Provider<GetYearSubscriptionsUseCase>,
    private val loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val sharedDataInterfaceProvider: Provider<Store>,
) : Factory<GarvoVanYearSubscriptionsViewModel> {
    /**
     * Argument order must match the constructor: use case, loading manager, flow delegate, store.
     * The providers map one-to-one onto newInstance parameters, with
     * yearSubscriptionsUseCaseProvider feeding getYearSubscriptionsUseCase.
     */
    override fun `get`(): GarvoVanYearSubscriptionsViewModel =
        newInstance(yearSubscriptionsUseCaseProvider.`get`(),
            loadingViewModelManagerProvider.`get`(),
            safeFlowUseCaseDelegateProvider.`get`(), sharedDataInterfaceProvider.`get`())

    public companion object {
        @JvmStatic
        public fun create(
            yearSubscriptionsUseCaseProvider: Provider<GetYearSubscriptionsUseCase>,
            loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            sharedDataInterfaceProvider: Provider<Store>,
        ): GarvoVanYearSubscriptionsViewModelFactory =
            GarvoVanYearSubscriptionsViewModelFactory(yearSubscriptionsUseCaseProvider,
            loadingViewModelManagerProvider, safeFlowUseCaseDelegateProvider,
            sharedDataInterfaceProvider)

        // Performs no caching or checks; the sharedDataInterface Store is passed straight to the
        // view model.
        @JvmStatic
        public fun newInstance(
            getYearSubscriptionsUseCase: GetYearSubscriptionsUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store,
        ): GarvoVanYearSubscriptionsViewModel =
            GarvoVanYearSubscriptionsViewModel(getYearSubscriptionsUseCase,
            loadingViewModelManager, safeFlowUseCaseDelegate, sharedDataInterface)
    }
}
