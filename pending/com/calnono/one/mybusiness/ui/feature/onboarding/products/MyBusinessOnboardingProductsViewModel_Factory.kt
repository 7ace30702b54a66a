/*
 * Builds MyBusinessOnboardingProductsViewModel for Dagger from four providers. create wraps the
 * providers in a factory. get pulls a value from each provider on every call and passes them to
 * newInstance, which calls the injected constructor with the arguments in the same order.
 */
package com.calnono.one.mybusiness.ui.feature.onboarding.products

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.mybusiness.domain.usecase.GetOnboardingProductsUseCase
import store.StoreInterface

/**
 * Keeps providers rather than instances, so dependencies are resolved only when get runs.
 */
class MyBusinessOnboardingProductsViewModel_Factory(
    private val getOnboardingProductsUseCase: a_2<GetOnboardingProductsUseCase>,
    private val loadingViewModelManager: a_2<LoadingViewModelManager>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    private val sharedDataInterface: a_2<StoreInterface>
) : e_2<MyBusinessOnboardingProductsViewModel> {
    /**
     * Each call builds a new view model and nothing is cached here, so any scoping is up to
     * whoever calls get.
     */
    override fun `get`(): MyBusinessOnboardingProductsViewModel = newInstance(
        getOnboardingProductsUseCase.`get`(),
        loadingViewModelManager.`get`(),
        safeFlowUseCaseDelegate.`get`(),
        sharedDataInterface.`get`()
    )

    companion object {
        @JvmStatic
        fun create(
            getOnboardingProductsUseCase: a_2<GetOnboardingProductsUseCase>,
            loadingViewModelManager: a_2<LoadingViewModelManager>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            sharedDataInterface: a_2<StoreInterface>
        ): MyBusinessOnboardingProductsViewModel_Factory =
            MyBusinessOnboardingProductsViewModel_Factory(getOnboardingProductsUseCase, loadingViewModelManager,
                    safeFlowUseCaseDelegate, sharedDataInterface)

        // Constructs the view model directly from ready instances, for callers that already hold
        // the dependencies rather than providers.
        @JvmStatic
        fun newInstance(
            getOnboardingProductsUseCase: GetOnboardingProductsUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: StoreInterface
        ): MyBusinessOnboardingProductsViewModel = MyBusinessOnboardingProductsViewModel(getOnboardingProductsUseCase,
                loadingViewModelManager, safeFlowUseCaseDelegate, sharedDataInterface)
    }
}
