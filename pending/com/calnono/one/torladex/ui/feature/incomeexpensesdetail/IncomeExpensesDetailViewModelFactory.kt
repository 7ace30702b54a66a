/*
 * Builds TorlaDexIncomeExpensesDetailViewModel for Dagger from seven dependencies held as
 * Providers. create wraps the providers in a factory. Each get() resolves every provider at call
 * time and passes the results, in a fixed order, to newInstance, which calls the view model
 * constructor directly. Every get() therefore returns a new view model, while whether the
 * dependencies are shared depends on how each Provider is scoped. The parameter order is the same
 * in the constructor, create, get and newInstance.
 */
package com.calnono.one.torladex.ui.feature.incomeexpensesdetail

import annotations.MethodMarker
import dagger.internal.Factory
import app.store.Store
import javax.inject.Provider
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.usecase.UpdateTorlaDexTransactionsDateUseCase
import com.calnono.one.torladex.domain.usecase.chart.GetTorlaDexManagerAggregationsUseCase
import com.calnono.one.presentation.event.CoreEventBus
import torladex.talvador.TalvadorConfig

/**
 * Keeps Providers instead of instances, so no dependency is resolved until get() runs.
 */
class IncomeExpensesDetailViewModelFactory(
    private val updateTorlaDexTransactionsDateUseCase: Provider<UpdateTorlaDexTransactionsDateUseCase>,
    private val getTorlaDexManagerAggregationsUseCase: Provider<GetTorlaDexManagerAggregationsUseCase>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val torlaDexConfig: Provider<TalvadorConfig>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val sharedDataInterface: Provider<Store>,
    private val coreEventBus: Provider<CoreEventBus>
) : Factory<TorlaDexIncomeExpensesDetailViewModel> {

    /**
     * Calls get() on each provider once per request, in declaration order. This matches
     * newInstance's parameters, which all have distinct types, so a wrong order would fail to
     * compile rather than mix up arguments.
     */
    override fun get(): TorlaDexIncomeExpensesDetailViewModel {
        return newInstance(
            updateTorlaDexTransactionsDateUseCase.get(),
            getTorlaDexManagerAggregationsUseCase.get(),
            loadingViewModelManager.get(),
            torlaDexConfig.get(),
            safeFlowUseCaseDelegate.get(),
            sharedDataInterface.get(),
            coreEventBus.get()
        )
    }

    companion object {
        /**
         * Passes the providers through unchanged and resolves nothing yet.
         */
        @MethodMarker
        fun create(
            updateTorlaDexTransactionsDateUseCase: Provider<UpdateTorlaDexTransactionsDateUseCase>,
            getTorlaDexManagerAggregationsUseCase: Provider<GetTorlaDexManagerAggregationsUseCase>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            torlaDexConfig: Provider<TalvadorConfig>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            sharedDataInterface: Provider<Store>,
            coreEventBus: Provider<CoreEventBus>
        ): IncomeExpensesDetailViewModelFactory = IncomeExpensesDetailViewModelFactory(
            updateTorlaDexTransactionsDateUseCase,
            getTorlaDexManagerAggregationsUseCase,
            loadingViewModelManager,
            torlaDexConfig,
            safeFlowUseCaseDelegate,
            sharedDataInterface,
            coreEventBus
        )

        /**
         * Builds the view model from ready instances with positional arguments. It can be used
         * directly, without Providers, when the dependencies are already at hand.
         */
        @MethodMarker
        fun newInstance(
            updateTorlaDexTransactionsDateUseCase: UpdateTorlaDexTransactionsDateUseCase,
            getTorlaDexManagerAggregationsUseCase: GetTorlaDexManagerAggregationsUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            torlaDexConfig: TalvadorConfig,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store,
            coreEventBus: CoreEventBus
        ): TorlaDexIncomeExpensesDetailViewModel = TorlaDexIncomeExpensesDetailViewModel(
            updateTorlaDexTransactionsDateUseCase,
            getTorlaDexManagerAggregationsUseCase,
            loadingViewModelManager,
            torlaDexConfig,
            safeFlowUseCaseDelegate,
            sharedDataInterface,
            coreEventBus
        )
    }
}
