/*
 * A Dagger factory for GetTorlaDexManagerAggregationsUseCase. It stores providers for the offers
 * repository, time manager, currency format options and dispatcher provider. Each get() resolves
 * all four and builds a new use case through newInstance. create wraps providers in a new factory,
 * while newInstance takes values that are already resolved.
 */
package com.calnono.one.torladex.domain.usecase.chart

import javax.inject.Provider as a_2
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import currency.format.CurrencyFormatOptions
import dagger.internal.Factory
import app.di.bindings.OffersRepository

class GetTorlaDexManagerAggregationsUseCaseFactory(
    torlaDexRepository: a_2<OffersRepository>,
    timeManager: a_2<TimeManager>,
    coreConfig: a_2<CurrencyFormatOptions>,
    dispatcherProvider: a_2<DispatcherProvider>,
) : Factory<GetTorlaDexManagerAggregationsUseCase> {
  private val torlaDexRepositoryProvider: a_2<OffersRepository> = torlaDexRepository

  private val timeManagerProvider: a_2<TimeManager> = timeManager

  private val coreConfigProvider: a_2<CurrencyFormatOptions> = coreConfig

  private val dispatcherProvider: a_2<DispatcherProvider> = dispatcherProvider

  /**
   * The argument order must match the use case constructor: repository, time manager, currency
   * options, then dispatchers.
   */
  override fun get(): GetTorlaDexManagerAggregationsUseCase {
    return newInstance(torlaDexRepositoryProvider.get(), timeManagerProvider.get(), coreConfigProvider.get(), dispatcherProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
        torlaDexRepository: a_2<OffersRepository>,
        timeManager: a_2<TimeManager>, coreConfig: a_2<CurrencyFormatOptions>,
        dispatcherProvider: a_2<DispatcherProvider>): GetTorlaDexManagerAggregationsUseCaseFactory {
      return GetTorlaDexManagerAggregationsUseCaseFactory(torlaDexRepository, timeManager, coreConfig, dispatcherProvider)
    }

    /**
     * The construction path used by get(), and by callers that already hold resolved dependencies.
     */
    @JvmStatic
    fun newInstance(
        torlaDexRepository: OffersRepository, timeManager: TimeManager,
        coreConfig: CurrencyFormatOptions, dispatcherProvider: DispatcherProvider): GetTorlaDexManagerAggregationsUseCase {
      return GetTorlaDexManagerAggregationsUseCase(torlaDexRepository, timeManager, coreConfig, dispatcherProvider)
    }
  }
}
