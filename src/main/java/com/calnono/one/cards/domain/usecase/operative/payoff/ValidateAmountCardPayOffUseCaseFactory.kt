/*
 * Provides ValidateAmountCardPayOffUseCase objects to Dagger from a CardPayOffFlow Provider and a
 * DispatcherProvider Provider. The dependencies stay unresolved until get is called. get then
 * fetches one value from each Provider and leaves construction to newInstance, so every request
 * produces a new use case.
 */
package com.calnono.one.cards.domain.usecase.operative.payoff

import annotations.MethodMarker
import app.operative.CardPayOffFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class ValidateAmountCardPayOffUseCaseFactory(
  private val cardPayOffRepository: Provider<CardPayOffFlow>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<ValidateAmountCardPayOffUseCase> {
  public override fun `get`(): ValidateAmountCardPayOffUseCase =
      newInstance(cardPayOffRepository.get(), dispatcherProvider.get())

  public companion object {
    // Building the factory this way does no work beyond storing the two Providers.
    @MethodMarker
    @JvmStatic
    public fun create(cardPayOffRepository: Provider<CardPayOffFlow>,
        dispatcherProvider: Provider<DispatcherProvider>):
        ValidateAmountCardPayOffUseCaseFactory =
        ValidateAmountCardPayOffUseCaseFactory(cardPayOffRepository, dispatcherProvider)

    // Can be used without Dagger, for example to build the use case directly from existing
    // CardPayOffFlow and DispatcherProvider objects.
    @MethodMarker
    public fun newInstance(cardPayOffRepository: CardPayOffFlow, dispatcherProvider: DispatcherProvider):
        ValidateAmountCardPayOffUseCase = ValidateAmountCardPayOffUseCase(cardPayOffRepository,
        dispatcherProvider)
  }
}
