/*
 * Supplies GetTorlaDexManagerAggregationsDateComparisonUseCase to Dagger from four Providers: the
 * repository, the time manager, the currency options and the dispatcher provider. Nothing is
 * resolved at construction. Each get() call asks every provider for its current value and passes
 * the values through newInstance, so each call builds a new use case. create wraps the providers
 * in a factory, while newInstance builds the use case from values that are already resolved.
 */
package com.calnono.one.torladex.domain.usecase.datecomparison

import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import currency.format.CurrencyFormatOptions
import dagger.internal.Factory
import javax.inject.Provider
import app.di.bindings.OffersRepository

class GetTorlaDexManagerAggregationsDateComparisonUseCaseFactory(
    private val torlaDexRepository: Provider<OffersRepository>,
    private val timeManager: Provider<TimeManager>,
    private val coreConfig: Provider<CurrencyFormatOptions>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetTorlaDexManagerAggregationsDateComparisonUseCase> {
    /**
     * All four arguments are positional, so their order here must match the parameters of
     * newInstance and of the constructor.
     */
    override fun get(): GetTorlaDexManagerAggregationsDateComparisonUseCase =
        newInstance(
            torlaDexRepository.get(),
            timeManager.get(),
            coreConfig.get(),
            dispatcherProvider.get()
        )

    companion object {
        @JvmStatic
        fun create(
            torlaDexRepository: Provider<OffersRepository>,
            timeManager: Provider<TimeManager>,
            coreConfig: Provider<CurrencyFormatOptions>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetTorlaDexManagerAggregationsDateComparisonUseCaseFactory =
            GetTorlaDexManagerAggregationsDateComparisonUseCaseFactory(
                torlaDexRepository,
                timeManager,
                coreConfig,
                dispatcherProvider
            )

        @JvmStatic
        fun newInstance(
            torlaDexRepository: OffersRepository,
            timeManager: TimeManager,
            coreConfig: CurrencyFormatOptions,
            dispatcherProvider: DispatcherProvider
        ): GetTorlaDexManagerAggregationsDateComparisonUseCase =
            GetTorlaDexManagerAggregationsDateComparisonUseCase(
                torlaDexRepository,
                timeManager,
                coreConfig,
                dispatcherProvider
            )
    }
}
