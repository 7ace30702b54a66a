/*
 * Builds TorlaDexDateComparisonHomeViewModel instances from nine dependencies, each held as a
 * javax.inject.Provider. The class implements Dagger's Factory, so get() asks every provider for a
 * value at call time. It then passes the nine results to newInstance, which calls the view model
 * constructor with named arguments. create() only wraps the same nine providers into a new factory
 * and resolves none of them, so no dependency is fetched until get() runs. The parameter order is
 * the same in the constructor, get(), newInstance and create. get() passes its arguments to
 * newInstance by position, so swapping two of newInstance's parameters of different types breaks
 * compilation.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.home

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.resources5.LocalizedStrings
import app.store.Store
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoriesInfoUseCase
import com.calnono.one.torladex.domain.usecase.datecomparison.GetDateRangesComparisonUseCase
import com.calnono.one.torladex.domain.usecase.datecomparison.GetTorlaDexManagerAggregationsDateComparisonUseCase
import currency.format.CurrencyFormatOptions

/**
 * Each field holds a provider rather than a value. Every get() call therefore fetches the
 * dependencies afresh, and whether it gets the same object or a new one depends on how each
 * provider is set up.
 */
class TorlaDexDateComparisonHomeViewModelFactory(private val getDateRangesComparisonUseCase: Provider<GetDateRangesComparisonUseCase>,
                                                        private val getTorlaDexManagerAggregationsDateComparisonUseCase: Provider<GetTorlaDexManagerAggregationsDateComparisonUseCase>,
                                                        private val getTorlaDexCategoriesInfoUseCase: Provider<GetTorlaDexCategoriesInfoUseCase>,
                                                        private val coreConfig: Provider<CurrencyFormatOptions>,
                                                        private val stringLoader: Provider<LocalizedStrings>,
                                                        private val sharedDataInterface: Provider<Store>,
                                                        private val loadingViewModelManager: Provider<LoadingViewModelManager>,
                                                        private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
                                                        private val timeManager: Provider<TimeManager>) : Factory<TorlaDexDateComparisonHomeViewModel> {
    /**
     * Resolves all nine providers left to right and builds a new view model each time. For
     * example, two calls give two distinct view models. If stringLoader's provider returns one
     * shared object, both of them hold that same LocalizedStrings. If any provider throws, no view
     * model is built.
     */
    override fun get() = newInstance(getDateRangesComparisonUseCase.get(), getTorlaDexManagerAggregationsDateComparisonUseCase.get(), getTorlaDexCategoriesInfoUseCase.get(), coreConfig.get(), stringLoader.get(), sharedDataInterface.get(), loadingViewModelManager.get(), safeFlowUseCaseDelegate.get(), timeManager.get())

    companion object {
        // Takes resolved values, not providers, so a caller that already holds the dependencies
        // can build the view model without a factory instance. The named arguments tie each value
        // to its constructor parameter by name, so reordering the constructor's parameters does
        // not misroute them.
        @MethodMarker
        fun newInstance(
            getDateRangesComparisonUseCase: GetDateRangesComparisonUseCase,
            getTorlaDexManagerAggregationsDateComparisonUseCase: GetTorlaDexManagerAggregationsDateComparisonUseCase,
            getTorlaDexCategoriesInfoUseCase: GetTorlaDexCategoriesInfoUseCase,
            coreConfig: CurrencyFormatOptions,
            stringLoader: LocalizedStrings,
            sharedDataInterface: Store,
            loadingViewModelManager: LoadingViewModelManager,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            timeManager: TimeManager
        ) = TorlaDexDateComparisonHomeViewModel(
            getDateRangesComparisonUseCase = getDateRangesComparisonUseCase,
            getTorlaDexManagerAggregationsDateComparisonUseCase = getTorlaDexManagerAggregationsDateComparisonUseCase,
            getTorlaDexCategoriesInfoUseCase = getTorlaDexCategoriesInfoUseCase,
            coreConfig = coreConfig,
            stringLoader = stringLoader,
            sharedDataInterface = sharedDataInterface,
            loadingViewModelManager = loadingViewModelManager,
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
            timeManager = timeManager
        )

        // Stores the providers exactly as given and resolves nothing. A provider that would fail
        // does so only later, when get() is called.
        @JvmStatic
        @MethodMarker
        fun create(getDateRangesComparisonUseCase: Provider<GetDateRangesComparisonUseCase>,
                   getTorlaDexManagerAggregationsDateComparisonUseCase: Provider<GetTorlaDexManagerAggregationsDateComparisonUseCase>,
                   getTorlaDexCategoriesInfoUseCase: Provider<GetTorlaDexCategoriesInfoUseCase>,
                   coreConfig: Provider<CurrencyFormatOptions>,
                   stringLoader: Provider<LocalizedStrings>,
                   sharedDataInterface: Provider<Store>,
                   loadingViewModelManager: Provider<LoadingViewModelManager>,
                   safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
                   timeManager: Provider<TimeManager>) =
            TorlaDexDateComparisonHomeViewModelFactory(
                getDateRangesComparisonUseCase = getDateRangesComparisonUseCase,
                getTorlaDexManagerAggregationsDateComparisonUseCase = getTorlaDexManagerAggregationsDateComparisonUseCase,
                getTorlaDexCategoriesInfoUseCase = getTorlaDexCategoriesInfoUseCase,
                coreConfig = coreConfig,
                stringLoader = stringLoader,
                sharedDataInterface = sharedDataInterface,
                loadingViewModelManager = loadingViewModelManager,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                timeManager = timeManager
            )
    }
}
