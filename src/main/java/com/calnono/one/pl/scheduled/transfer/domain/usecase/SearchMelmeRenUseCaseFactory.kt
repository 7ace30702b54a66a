/*
 * Dagger factory for SearchMelmeRenUseCase. It keeps Providers for the searcher and the dispatcher
 * provider, and get resolves both on each call and returns a new use case. The companion's create
 * wraps the providers, and newInstance builds the use case from resolved values.
 */
package com.calnono.one.pl.scheduled.transfer.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import pG.MelmeRenSearcher

public  class SearchMelmeRenUseCaseFactory(
  private val searchScheduledTransfersStrategy: Provider<MelmeRenSearcher>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SearchMelmeRenUseCase> {
  /**
   * Both providers are resolved again on every call.
   */
  public override fun `get`(): SearchMelmeRenUseCase = newInstance(
      searchScheduledTransfersStrategy.get(), dispatcherProvider.get()
      )

  public companion object {
    @JvmStatic
    public fun create(
      searchScheduledTransfersStrategy: Provider<MelmeRenSearcher>,
      dispatcherProvider: Provider<DispatcherProvider>
    ): SearchMelmeRenUseCaseFactory =
        SearchMelmeRenUseCaseFactory(searchScheduledTransfersStrategy, dispatcherProvider)

    // Calls the constructor directly and does not touch the providers.
    @JvmStatic
    public fun newInstance(searchScheduledTransfersStrategy: MelmeRenSearcher,
        dispatcherProvider: DispatcherProvider): SearchMelmeRenUseCase =
        SearchMelmeRenUseCase(searchScheduledTransfersStrategy, dispatcherProvider)
  }
}
