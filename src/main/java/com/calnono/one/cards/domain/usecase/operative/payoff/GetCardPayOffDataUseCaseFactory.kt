/*
 * Creates GetCardPayOffDataUseCase objects on demand for Dagger, from a Provider of CardPayOffFlow
 * and a Provider of DispatcherProvider. create is a plain wrapper around the constructor. get
 * resolves both Providers, and newInstance builds the use case from the resolved values.
 */
package com.calnono.one.cards.domain.usecase.operative.payoff

import annotations.MethodMarker
import app.operative.CardPayOffFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class GetCardPayOffDataUseCaseFactory(
  private val cardPayOffRepository: Provider<CardPayOffFlow>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetCardPayOffDataUseCase> {
  /**
   * Kotlin evaluates arguments left to right, so cardPayOffRepository.get() runs before
   * dispatcherProvider.get(). If the first Provider throws, the second one is never asked.
   */
  public override fun `get`(): GetCardPayOffDataUseCase =
      newInstance(cardPayOffRepository.get(), dispatcherProvider.get())

  public companion object {
    @MethodMarker
    @JvmStatic
    public fun create(cardPayOffRepository: Provider<CardPayOffFlow>,
        dispatcherProvider: Provider<DispatcherProvider>): GetCardPayOffDataUseCaseFactory =
        GetCardPayOffDataUseCaseFactory(cardPayOffRepository, dispatcherProvider)

    @MethodMarker
    public fun newInstance(cardPayOffRepository: CardPayOffFlow, dispatcherProvider: DispatcherProvider):
        GetCardPayOffDataUseCase = GetCardPayOffDataUseCase(cardPayOffRepository, dispatcherProvider)
  }
}
