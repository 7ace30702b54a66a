/*
 * Builds ConfirmCardBlockUseCase objects for dependency injection. It holds Providers for the
 * CardScaFlow and the DispatcherProvider and resolves both only when an instance is asked for.
 */
package com.calnono.one.cards.domain.usecase.operative.block

import app.operative.CardScaFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class ConfirmCardBlockUseCaseFactory(
  private val repository: Provider<CardScaFlow>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<ConfirmCardBlockUseCase> {
  /**
   * Each call pulls both dependencies from their Providers and hands them to newInstance, so a new
   * use case is made every time.
   */
  override fun get(): ConfirmCardBlockUseCase =
      newInstance(repository.get(), dispatcherProvider.get())

  companion object {
    @JvmStatic
    fun create(
      repository: Provider<CardScaFlow>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): ConfirmCardBlockUseCaseFactory =
        ConfirmCardBlockUseCaseFactory(repository, dispatcherProvider)

    @JvmStatic
    fun newInstance(
      repository: CardScaFlow,
      dispatcherProvider: DispatcherProvider,
    ): ConfirmCardBlockUseCase = ConfirmCardBlockUseCase(repository, dispatcherProvider)
  }
}
