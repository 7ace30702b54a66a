/*
 * Dagger factory that builds StoreSelectedCardUseCase. Each get() asks both providers for a
 * dependency and hands them to newInstance, so whether the repository or dispatcher provider is
 * shared across use case instances depends on how those providers are scoped. create only wraps
 * the providers; newInstance skips them and takes already resolved dependencies.
 */
package com.calnono.one.cards.domain.repository.selector

import model.contract.CardSelectionRepository as CardRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class StoreSelectedCardUseCase_Factory(
  private val cardRepositoryProvider: Provider<CardRepository>,
  private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<StoreSelectedCardUseCase> {

  override fun get(): StoreSelectedCardUseCase =
    newInstance(cardRepositoryProvider.get(), dispatcherProviderProvider.get())

  companion object {
    @JvmStatic
    fun create(
      cardRepositoryProvider: Provider<CardRepository>,
      dispatcherProviderProvider: Provider<DispatcherProvider>,
    ): StoreSelectedCardUseCase_Factory =
      StoreSelectedCardUseCase_Factory(cardRepositoryProvider, dispatcherProviderProvider)

    @JvmStatic
    fun newInstance(
      cardRepository: CardRepository,
      dispatcherProvider: DispatcherProvider,
    ): StoreSelectedCardUseCase = StoreSelectedCardUseCase(cardRepository, dispatcherProvider)
  }
}
