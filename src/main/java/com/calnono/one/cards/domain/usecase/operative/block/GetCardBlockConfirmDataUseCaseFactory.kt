/*
 * Creates GetCardBlockConfirmDataUseCase on demand. The factory stores Providers for the card SCA
 * flow and the dispatcher provider, and each get call resolves them in that order before building
 * the use case.
 */
package com.calnono.one.cards.domain.usecase.operative.block

import app.operative.CardScaFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetCardBlockConfirmDataUseCaseFactory(
  private val repository: Provider<CardScaFlow>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetCardBlockConfirmDataUseCase> {
  override fun get(): GetCardBlockConfirmDataUseCase =
      newInstance(repository.get(), dispatcherProvider.get())

  companion object {
    // Static entry point that only stores the Providers; nothing is resolved until get is called.
    @JvmStatic
    fun create(
      repository: Provider<CardScaFlow>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): GetCardBlockConfirmDataUseCaseFactory =
        GetCardBlockConfirmDataUseCaseFactory(repository, dispatcherProvider)

    @JvmStatic
    fun newInstance(
      repository: CardScaFlow,
      dispatcherProvider: DispatcherProvider,
    ): GetCardBlockConfirmDataUseCase = GetCardBlockConfirmDataUseCase(repository, dispatcherProvider)
  }
}
