/*
 * Builds CardCvvPanConfirmUseCase from two injected Providers for Dagger. get() reads one value
 * from each provider and hands both to newInstance, which calls the constructor. create only
 * stores the providers, so no dependency is resolved until get() runs.
 */
package com.calnono.one.cards.domain.usecase.operative.cvvpan

import norvivan.CardScaRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class CardCvvPanConfirmUseCaseFactory(
  private val cardCvvPanRepositoryProvider: Provider<CardScaRepository>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<CardCvvPanConfirmUseCase> {
  /**
   * Every get() call builds a new use case; whether the repository inside is shared depends on
   * what its provider returns.
   */
  override fun `get`(): CardCvvPanConfirmUseCase = newInstance(cardCvvPanRepositoryProvider.get(),
      dispatcherProvider.get())

  public companion object {
    // @JvmStatic makes create and newInstance callable from Java as static methods on the factory
    // class.
    @JvmStatic
    public fun create(cardCvvPanRepositoryProvider: Provider<CardScaRepository>,
        dispatcherProvider: Provider<DispatcherProvider>): CardCvvPanConfirmUseCaseFactory =
        CardCvvPanConfirmUseCaseFactory(cardCvvPanRepositoryProvider, dispatcherProvider)

    @JvmStatic
    public fun newInstance(cardCvvPanRepository: CardScaRepository,
        dispatcherProvider: DispatcherProvider): CardCvvPanConfirmUseCase =
        CardCvvPanConfirmUseCase(cardCvvPanRepository, dispatcherProvider)
  }
}
