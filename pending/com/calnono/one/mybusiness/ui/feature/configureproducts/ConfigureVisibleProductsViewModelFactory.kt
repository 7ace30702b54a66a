/*
 * Builds MyBusinessConfigureVisibleProductsViewModel instances for the dependency graph. The
 * factory holds six Providers. Each get() resolves all of them and passes the results to
 * createViewModel, which calls the view model constructor. newInstanceFromProviders is the static
 * way to make the factory itself, and createViewModel can also be called directly with ready
 * instances, bypassing the providers.
 */
package com.calnono.one.mybusiness.ui.feature.configureproducts

import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.mybusiness.domain.usecase.GetMyBusinessDataUseCase
import com.calnono.one.mybusiness.domain.usecase.GetOnboardingProductsUseCase
import com.calnono.one.mybusiness.domain.usecase.UpdateMyBusinessDataUseCase
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store

/**
 * Holding Providers rather than instances defers every lookup until a view model is requested, so
 * constructing the factory calls no provider.
 */
class ConfigureVisibleProductsViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val updateMyBusinessDataUseCase: Provider<UpdateMyBusinessDataUseCase>,
    private val getOnboardingProductsUseCase: Provider<GetOnboardingProductsUseCase>,
    private val getMyBusinessDataUseCase: Provider<GetMyBusinessDataUseCase>,
    private val sharedDataInterface: Provider<Store>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>
) : Factory<MyBusinessConfigureVisibleProductsViewModel> {

    /**
     * Every call resolves all six providers again and returns a new view model. Whether two calls
     * share a dependency depends on what each provider returns.
     */
    override fun get(): MyBusinessConfigureVisibleProductsViewModel =
        createViewModel(
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
            updateMyBusinessDataUseCase = updateMyBusinessDataUseCase.get(),
            getOnboardingProductsUseCase = getOnboardingProductsUseCase.get(),
            getMyBusinessDataUseCase = getMyBusinessDataUseCase.get(),
            sharedDataInterface = sharedDataInterface.get(),
            loadingViewModelManager = loadingViewModelManager.get()
        )

    companion object {
        // Wraps the six providers in a new factory without resolving any of them.
        @JvmStatic
        fun newInstanceFromProviders(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            updateMyBusinessDataUseCase: Provider<UpdateMyBusinessDataUseCase>,
            getOnboardingProductsUseCase: Provider<GetOnboardingProductsUseCase>,
            getMyBusinessDataUseCase: Provider<GetMyBusinessDataUseCase>,
            sharedDataInterface: Provider<Store>,
            loadingViewModelManager: Provider<LoadingViewModelManager>
        ) = ConfigureVisibleProductsViewModelFactory(
            safeFlowUseCaseDelegate,
            updateMyBusinessDataUseCase,
            getOnboardingProductsUseCase,
            getMyBusinessDataUseCase,
            sharedDataInterface,
            loadingViewModelManager
        )

        // Arguments reach the constructor by position, in the same order as this method's
        // parameters. A change to the constructor's parameter list must be mirrored here, in get()
        // and in newInstanceFromProviders.
        @JvmStatic
        fun createViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            updateMyBusinessDataUseCase: UpdateMyBusinessDataUseCase,
            getOnboardingProductsUseCase: GetOnboardingProductsUseCase,
            getMyBusinessDataUseCase: GetMyBusinessDataUseCase,
            sharedDataInterface: Store,
            loadingViewModelManager: LoadingViewModelManager
        ) = MyBusinessConfigureVisibleProductsViewModel(
            safeFlowUseCaseDelegate,
            updateMyBusinessDataUseCase,
            getOnboardingProductsUseCase,
            getMyBusinessDataUseCase,
            sharedDataInterface,
            loadingViewModelManager
        )
    }
}
