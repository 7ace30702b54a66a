/*
 * Hands out GetValidCardsForPayOffUseCase instances to Dagger. The factory stores two Providers,
 * get resolves both on each call, and newInstance is the one place that calls the use case
 * constructor. A change to that constructor's parameters therefore has to be mirrored in
 * newInstance, get, create and the primary constructor.
 */
package com.calnono.one.cards.domain.usecase.operative.payoff

import annotations.MethodMarker
import app.operative.CardPayOffFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class GetValidCardsForPayOffUseCaseFactory(
  private val cardPayOffRepository: Provider<CardPayOffFlow>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetValidCardsForPayOffUseCase> {
  public override fun `get`(): GetValidCardsForPayOffUseCase =
      newInstance(cardPayOffRepository.get(), dispatcherProvider.get())

  public companion object {
    // JvmStatic lets Java code call create as a static method on the factory class itself.
    @MethodMarker
    @JvmStatic
    public fun create(cardPayOffRepository: Provider<CardPayOffFlow>,
        dispatcherProvider: Provider<DispatcherProvider>): GetValidCardsForPayOffUseCaseFactory =
        GetValidCardsForPayOffUseCaseFactory(cardPayOffRepository, dispatcherProvider)

    @MethodMarker
    public fun newInstance(cardPayOffRepository: CardPayOffFlow, dispatcherProvider: DispatcherProvider):
        GetValidCardsForPayOffUseCase = GetValidCardsForPayOffUseCase(cardPayOffRepository,
        dispatcherProvider)
  }
}
