/*
 * Builds GetTorlaDexCategoryDetailInfoUseCase instances for Dagger. The factory keeps three
 * javax.inject providers. On each get() it pulls a time manager, currency format options and a
 * dispatcher provider from them and passes them to newInstance, so every call yields a new use
 * case.
 */
package com.calnono.one.torladex.domain.usecase.chart

import javax.inject.Provider as a_2
import com.calnono.one.domain.common.manager.datetime.TimeManager
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import currency.format.CurrencyFormatOptions
import dagger.internal.Factory

class GetTorlaDexCategoryDetailInfoUseCaseFactory(
    timeManager: a_2<TimeManager>,
    coreConfig: a_2<CurrencyFormatOptions>,
    dispatcherProvider: a_2<DispatcherProvider>,
) : Factory<GetTorlaDexCategoryDetailInfoUseCase> {
  private val timeManagerProvider: a_2<TimeManager> = timeManager

  private val coreConfigProvider: a_2<CurrencyFormatOptions> = coreConfig

  private val dispatcherProvider: a_2<DispatcherProvider> = dispatcherProvider

  /**
   * The providers are read here rather than in the constructor, so whatever each provider returns
   * at this moment goes into the new use case.
   */
  override fun get(): GetTorlaDexCategoryDetailInfoUseCase {
    return newInstance(timeManagerProvider.get(), coreConfigProvider.get(), dispatcherProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
        timeManager: a_2<TimeManager>, coreConfig: a_2<CurrencyFormatOptions>,
        dispatcherProvider: a_2<DispatcherProvider>): GetTorlaDexCategoryDetailInfoUseCaseFactory {
      return GetTorlaDexCategoryDetailInfoUseCaseFactory(timeManager, coreConfig, dispatcherProvider)
    }

    /**
     * This is the direct construction path and takes already resolved values; get() goes through
     * it after resolving its providers.
     */
    @JvmStatic
    fun newInstance(timeManager: TimeManager,
        coreConfig: CurrencyFormatOptions, dispatcherProvider: DispatcherProvider): GetTorlaDexCategoryDetailInfoUseCase {
      return GetTorlaDexCategoryDetailInfoUseCase(timeManager, coreConfig, dispatcherProvider)
    }
  }
}
