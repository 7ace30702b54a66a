/*
 * Supplies GetBlockableCardsListUseCase to the dependency graph. create wraps the two Providers in
 * a factory, and get later resolves them and passes the plain values to newInstance.
 */
package com.calnono.one.cards.domain.usecase.operative.block

import app.operative.CardScaFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetBlockableCardsListUseCaseFactory(
  private val repository: Provider<CardScaFlow>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetBlockableCardsListUseCase> {
  override fun get(): GetBlockableCardsListUseCase =
      newInstance(repository.get(), dispatcherProvider.get())

  companion object {
    @JvmStatic
    fun create(
      repository: Provider<CardScaFlow>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): GetBlockableCardsListUseCaseFactory =
        GetBlockableCardsListUseCaseFactory(repository, dispatcherProvider)

    // Builds the use case from dependencies that are already resolved; the arguments must match
    // the use case constructor's order, repository first, then dispatcher provider.
    @JvmStatic
    fun newInstance(
      repository: CardScaFlow,
      dispatcherProvider: DispatcherProvider,
    ): GetBlockableCardsListUseCase = GetBlockableCardsListUseCase(repository, dispatcherProvider)
  }
}
