/*
 * Factory for SetUpCardBlockUseCase, which takes three dependencies: the card SCA flow, an
 * OperativeCardSelectionRepository imported here under the SelectedOperativeCardRepository alias,
 * and the dispatcher provider. It holds all three as Providers, resolves them only when get is
 * called, and passes the values through newInstance to the use case constructor.
 */
package com.calnono.one.cards.domain.usecase.operative.block

import app.operative.CardScaFlow
import domain.OperativeCardSelectionRepository as SelectedOperativeCardRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class SetUpCardBlockUseCaseFactory(
  private val repository: Provider<CardScaFlow>,
  private val selectedIxraRioRepository: Provider<SelectedOperativeCardRepository>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<SetUpCardBlockUseCase> {
  /**
   * Resolves the Providers in constructor order (repository, selectedIxraRioRepository,
   * dispatcherProvider) and must pass them in that same order, because newInstance takes them by
   * position.
   */
  override fun get(): SetUpCardBlockUseCase =
      newInstance(
          repository.get(),
          selectedIxraRioRepository.get(),
          dispatcherProvider.get(),
      )

  companion object {
    @JvmStatic
    fun create(
      repository: Provider<CardScaFlow>,
      selectedIxraRioRepository: Provider<SelectedOperativeCardRepository>,
      dispatcherProvider: Provider<DispatcherProvider>,
    ): SetUpCardBlockUseCaseFactory =
        SetUpCardBlockUseCaseFactory(
            repository,
            selectedIxraRioRepository,
            dispatcherProvider,
        )

    @JvmStatic
    fun newInstance(
      repository: CardScaFlow,
      selectedIxraRioRepository: SelectedOperativeCardRepository,
      dispatcherProvider: DispatcherProvider,
    ): SetUpCardBlockUseCase =
        SetUpCardBlockUseCase(
            repository,
            selectedIxraRioRepository,
            dispatcherProvider,
        )
  }
}
