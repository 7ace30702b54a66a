/*
 * Produces GetScaScenarioModelCardPayOffUseCase for Dagger's Factory contract. It keeps Providers
 * for the CardPayOffFlow and the DispatcherProvider. get turns them into concrete values only when
 * a use case is requested, then passes them to newInstance in constructor order.
 */
package com.calnono.one.cards.domain.usecase.operative.payoff

import annotations.MethodMarker
import app.operative.CardPayOffFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class GetScaScenarioModelCardPayOffUseCaseFactory(
  private val cardPayOffRepository: Provider<CardPayOffFlow>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetScaScenarioModelCardPayOffUseCase> {
  /**
   * Runs once per injection request, and each call yields a separate use case built from whatever
   * the two Providers return at that moment.
   */
  public override fun `get`(): GetScaScenarioModelCardPayOffUseCase =
      newInstance(cardPayOffRepository.get(), dispatcherProvider.get())

  public companion object {
    // Only stores the Providers, so building the factory never touches the CardPayOffFlow or the
    // DispatcherProvider.
    @MethodMarker
    @JvmStatic
    public fun create(cardPayOffRepository: Provider<CardPayOffFlow>,
        dispatcherProvider: Provider<DispatcherProvider>):
        GetScaScenarioModelCardPayOffUseCaseFactory =
        GetScaScenarioModelCardPayOffUseCaseFactory(cardPayOffRepository, dispatcherProvider)

    @MethodMarker
    public fun newInstance(cardPayOffRepository: CardPayOffFlow, dispatcherProvider: DispatcherProvider):
        GetScaScenarioModelCardPayOffUseCase = GetScaScenarioModelCardPayOffUseCase(cardPayOffRepository,
        dispatcherProvider)
  }
}
