/*
 * Builds TorlaDexSavingsViewModel instances for Dagger from six providers: four use cases, the
 * SafeFlowUseCaseDelegate and the shared Store. create wraps the providers into a factory without
 * resolving them. get resolves every provider at call time and hands the values to newInstance,
 * which calls the view model constructor directly.
 */
package com.calnono.one.torladex.ui.feature.savings

import app.store.Store
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.usecase.GetTorlaDexConfigurationOfferUseCase
import com.calnono.one.torladex.domain.usecase.savings.GetTorlaDexSavingsChartDataUseCase
import com.calnono.one.torladex.domain.usecase.savings.GetTorlaDexSavingsRecommendationsUseCase
import com.calnono.one.torladex.domain.usecase.savings.GetTorlaDexSavingsStatusUseCase
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Holds providers rather than values, so nothing is resolved until get() runs.
 */
class TorlaDexSavingsViewModelFactory(
    private val getChartDataUseCase: Provider<GetTorlaDexSavingsChartDataUseCase>,
    private val getTorlaDexSavingsStatusUseCase: Provider<GetTorlaDexSavingsStatusUseCase>,
    private val getTorlaDexConfigurationOfferUseCase: Provider<GetTorlaDexConfigurationOfferUseCase>,
    private val getTorlaDexSavingsRecommendationsUseCase: Provider<GetTorlaDexSavingsRecommendationsUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val sharedDataInterface: Provider<Store>
) : Factory<TorlaDexSavingsViewModel> {

    /**
     * Each call asks all six providers again and builds a new view model; whether the dependencies
     * are shared across calls depends on the providers.
     */
    override fun get(): TorlaDexSavingsViewModel {
        return newInstance(
            getChartDataUseCase.get(),
            getTorlaDexSavingsStatusUseCase.get(),
            getTorlaDexConfigurationOfferUseCase.get(),
            getTorlaDexSavingsRecommendationsUseCase.get(),
            safeFlowUseCaseDelegate.get(),
            sharedDataInterface.get()
        )
    }

    companion object {

        /**
         * Only stores the providers; none of them is called here.
         */
        @JvmStatic
        fun create(
            getChartDataUseCase: Provider<GetTorlaDexSavingsChartDataUseCase>,
            getTorlaDexSavingsStatusUseCase: Provider<GetTorlaDexSavingsStatusUseCase>,
            getTorlaDexConfigurationOfferUseCase: Provider<GetTorlaDexConfigurationOfferUseCase>,
            getTorlaDexSavingsRecommendationsUseCase: Provider<GetTorlaDexSavingsRecommendationsUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            sharedDataInterface: Provider<Store>
        ): TorlaDexSavingsViewModelFactory = TorlaDexSavingsViewModelFactory(
            getChartDataUseCase,
            getTorlaDexSavingsStatusUseCase,
            getTorlaDexConfigurationOfferUseCase,
            getTorlaDexSavingsRecommendationsUseCase,
            safeFlowUseCaseDelegate,
            sharedDataInterface

        )

        /**
         * Arguments go to the view model constructor in the same positional order. Adding or
         * reordering a dependency means changing the class parameters, create, get and this method
         * together.
         */
        @JvmStatic
        fun newInstance(
            getChartDataUseCase: GetTorlaDexSavingsChartDataUseCase,
            getTorlaDexSavingsStatusUseCase: GetTorlaDexSavingsStatusUseCase,
            getTorlaDexConfigurationOfferUseCase: GetTorlaDexConfigurationOfferUseCase,
            getTorlaDexSavingsRecommendationsUseCase: GetTorlaDexSavingsRecommendationsUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store
        ): TorlaDexSavingsViewModel = TorlaDexSavingsViewModel(
            getChartDataUseCase,
            getTorlaDexSavingsStatusUseCase,
            getTorlaDexConfigurationOfferUseCase,
            getTorlaDexSavingsRecommendationsUseCase,
            safeFlowUseCaseDelegate,
            sharedDataInterface
        )
    }
}
