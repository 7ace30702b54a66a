/*
 * Factory for GetSignatureModelCardBlockUseCase that keeps the CardScaFlow and DispatcherProvider
 * behind Providers. create builds the factory, get resolves both Providers, and newInstance
 * performs the actual construction.
 */
package com.calnono.one.cards.domain.usecase.operative.block

import app.operative.CardScaFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetSignatureModelCardBlockUseCaseFactory(
  private val repository: Provider<CardScaFlow>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetSignatureModelCardBlockUseCase> {
  override fun get(): GetSignatureModelCardBlockUseCase =
      newInstance(repository.get(), dispatcherProvider.get())

  companion object {
    @JvmStatic
    fun create(
      repository: Provider<CardScaFlow>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): GetSignatureModelCardBlockUseCaseFactory =
        GetSignatureModelCardBlockUseCaseFactory(repository, dispatcherProvider)

    // Needs no factory object, so callers that already hold resolved dependencies can construct
    // the use case directly through this method.
    @JvmStatic
    fun newInstance(
      repository: CardScaFlow,
      dispatcherProvider: DispatcherProvider,
    ): GetSignatureModelCardBlockUseCase = GetSignatureModelCardBlockUseCase(repository, dispatcherProvider)
  }
}
