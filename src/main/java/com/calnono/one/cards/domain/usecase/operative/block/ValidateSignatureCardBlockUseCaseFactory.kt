/*
 * Builds ValidateSignatureCardBlockUseCase for injection, keeping its CardScaFlow and
 * DispatcherProvider as Providers until a use case is requested.
 */
package com.calnono.one.cards.domain.usecase.operative.block

import app.operative.CardScaFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class ValidateSignatureCardBlockUseCaseFactory(
  private val repository: Provider<CardScaFlow>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<ValidateSignatureCardBlockUseCase> {
  /**
   * Every call resolves both Providers again and constructs a separate use case, so a caller that
   * needs one shared instance must keep the returned object itself.
   */
  override fun get(): ValidateSignatureCardBlockUseCase =
      newInstance(repository.get(), dispatcherProvider.get())

  companion object {
    @JvmStatic
    fun create(
      repository: Provider<CardScaFlow>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): ValidateSignatureCardBlockUseCaseFactory =
        ValidateSignatureCardBlockUseCaseFactory(repository, dispatcherProvider)

    @JvmStatic
    fun newInstance(
      repository: CardScaFlow,
      dispatcherProvider: DispatcherProvider,
    ): ValidateSignatureCardBlockUseCase =
        ValidateSignatureCardBlockUseCase(repository, dispatcherProvider)
  }
}
