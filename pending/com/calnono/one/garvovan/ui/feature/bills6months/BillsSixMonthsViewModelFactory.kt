/*
 * Builds a BillsSixMonthsViewModel from four Providers. get() takes one value from each provider
 * and passes them, in constructor order, to createViewModel, which calls the ViewModel
 * constructor. create only wraps the same four providers in a new factory, so both ways of
 * building a factory behave the same.
 */
package com.calnono.one.garvovan.ui.feature.bills6months

import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store as SharedDataInterface
import com.calnono.one.garvovan.domain.usecase.bill6months.GetSixMonthsUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate

internal class BillsSixMonthsViewModelFactory(
    private val getSixMonthsUseCaseProvider: Provider<GetSixMonthsUseCase>,
    private val loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val sharedDataInterfaceProvider: Provider<SharedDataInterface>
) : Factory<BillsSixMonthsViewModel> {
    /**
     * Every call asks all four providers again and returns a new ViewModel, so whether
     * dependencies are shared between ViewModels depends only on how each provider is scoped.
     */
    override fun get(): BillsSixMonthsViewModel =
        createViewModel(
            getSixMonthsUseCaseProvider.get(),
            loadingViewModelManagerProvider.get(),
            safeFlowUseCaseDelegateProvider.get(),
            sharedDataInterfaceProvider.get()
        )

    companion object {
        /**
         * Static factory method with the same parameters as the constructor.
         */
        @JvmStatic
        fun create(
            getSixMonthsUseCase: Provider<GetSixMonthsUseCase>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            sharedDataInterface: Provider<SharedDataInterface>
        ): BillsSixMonthsViewModelFactory = BillsSixMonthsViewModelFactory(getSixMonthsUseCase, loadingViewModelManager,
            safeFlowUseCaseDelegate,
            sharedDataInterface)

        // Takes values that are already resolved, so it does no provider lookups. Its parameter
        // order must stay matched to the BillsSixMonthsViewModel constructor, because get() passes
        // arguments by position.
        @JvmStatic
        fun createViewModel(
            getSixMonthsUseCase: GetSixMonthsUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: SharedDataInterface
        ) = BillsSixMonthsViewModel(getSixMonthsUseCase, loadingViewModelManager, safeFlowUseCaseDelegate,
            sharedDataInterface)
    }
}
