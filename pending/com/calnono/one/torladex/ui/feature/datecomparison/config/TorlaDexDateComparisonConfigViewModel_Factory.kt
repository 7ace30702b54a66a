/*
 * Builds TorlaDexDateComparisonConfigViewModel instances from five dependencies held as Providers.
 * The factory keeps only the providers. get pulls a value from each provider on every call and
 * passes them to newViewModel, which calls the constructor. create wraps the same five providers
 * in a new factory, and newViewModel can also be called directly with ready values to skip the
 * providers. Whether repeated calls share dependency objects depends on each Provider, not on this
 * class.
 */
package com.calnono.one.torladex.ui.feature.datecomparison.config

import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.usecase.datecomparison.GetTorlaDexPopularDatesUseCase
import com.calnono.one.torladex.domain.usecase.datecomparison.StoreDateRangesComparisonUseCase
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store

/**
 * Each field is a Provider rather than a value, so nothing is resolved until get is called.
 */
class TorlaDexDateComparisonConfigViewModel_Factory(
    private val storeDateRangesComparisonUseCase: Provider<StoreDateRangesComparisonUseCase>,
    private val getPopularDatesUseCase: Provider<GetTorlaDexPopularDatesUseCase>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val sharedDataInterface: Provider<Store>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<TorlaDexDateComparisonConfigViewModel> {
    /**
     * Calls every provider's get once per invocation, in the order written, so each call yields a
     * new view model; a provider that throws stops construction before any view model exists.
     */
    override fun get(): TorlaDexDateComparisonConfigViewModel =
        (newViewModel(
            storeDateRangesComparisonUseCase = storeDateRangesComparisonUseCase.get(),
            getPopularDatesUseCase = getPopularDatesUseCase.get(),
            loadingViewModelManager = loadingViewModelManager.get(),
            sharedDataInterface = sharedDataInterface.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
        ))

    companion object {
        @JvmStatic
        fun create(
            storeDateRangesComparisonUseCase: Provider<StoreDateRangesComparisonUseCase>,
            getPopularDatesUseCase: Provider<GetTorlaDexPopularDatesUseCase>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            sharedDataInterface: Provider<Store>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        ): TorlaDexDateComparisonConfigViewModel_Factory =
            (TorlaDexDateComparisonConfigViewModel_Factory(
                storeDateRangesComparisonUseCase = storeDateRangesComparisonUseCase,
                getPopularDatesUseCase = getPopularDatesUseCase,
                loadingViewModelManager = loadingViewModelManager,
                sharedDataInterface = sharedDataInterface,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
            ))

        // Arguments are passed by name, so the parameter order here does not need to match the
        // constructor's.
        @JvmStatic
        fun newViewModel(
            storeDateRangesComparisonUseCase: StoreDateRangesComparisonUseCase,
            getPopularDatesUseCase: GetTorlaDexPopularDatesUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            sharedDataInterface: Store,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): TorlaDexDateComparisonConfigViewModel =
            (TorlaDexDateComparisonConfigViewModel(
                storeDateRangesComparisonUseCase = storeDateRangesComparisonUseCase,
                getPopularDatesUseCase = getPopularDatesUseCase,
                loadingViewModelManager = loadingViewModelManager,
                sharedDataInterface = sharedDataInterface,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
            ))
    }
}
