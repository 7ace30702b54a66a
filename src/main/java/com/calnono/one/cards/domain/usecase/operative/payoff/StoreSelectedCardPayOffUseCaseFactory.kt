/*
 * Creates StoreSelectedCardPayOffUseCase for Dagger from two Providers, one for a selected card
 * repository and one for the DispatcherProvider, and uses no CardPayOffFlow. get resolves both
 * Providers and calls newInstance, while create only wraps them.
 */
package com.calnono.one.cards.domain.usecase.operative.payoff

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.cardselection.SelectedCardRepository as SelectedOperativeCardRepository

/**
 * The class is internal, so it and its public companion members can be reached only inside its own
 * module.
 */
internal class StoreSelectedCardPayOffUseCaseFactory(
  private val selectedIxraRioRepository: Provider<SelectedOperativeCardRepository>,
  private val dispatcher: Provider<DispatcherProvider>,
) : Factory<StoreSelectedCardPayOffUseCase> {
  public override fun `get`(): StoreSelectedCardPayOffUseCase =
      newInstance(selectedIxraRioRepository.get(), dispatcher.get())

  public companion object {
    @MethodMarker
    @JvmStatic
    public fun create(selectedIxraRioRepository: Provider<SelectedOperativeCardRepository>,
        dispatcher: Provider<DispatcherProvider>): StoreSelectedCardPayOffUseCaseFactory =
        StoreSelectedCardPayOffUseCaseFactory(selectedIxraRioRepository, dispatcher)

    @MethodMarker
    public fun newInstance(selectedIxraRioRepository: SelectedOperativeCardRepository,
        dispatcher: DispatcherProvider):
        StoreSelectedCardPayOffUseCase = StoreSelectedCardPayOffUseCase(selectedIxraRioRepository,
        dispatcher)
  }
}
