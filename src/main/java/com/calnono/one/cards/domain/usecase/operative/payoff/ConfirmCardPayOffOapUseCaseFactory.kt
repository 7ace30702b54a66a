/*
 * Builds a ConfirmCardPayOffOapUseCase for Dagger's Factory contract from two dependencies, the
 * CardPayOffFlow and the DispatcherProvider. Both are resolved lazily. create only stores the two
 * Providers, so nothing is resolved until get runs. get pulls one value from each Provider and
 * passes them to newInstance, which is the only place the constructor is called.
 */
package com.calnono.one.cards.domain.usecase.operative.payoff

import annotations.MethodMarker
import app.operative.CardPayOffFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class ConfirmCardPayOffOapUseCaseFactory(
  private val cardPayOffRepository: Provider<CardPayOffFlow>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<ConfirmCardPayOffOapUseCase> {
  /**
   * Each call asks both Providers again and constructs a new use case, so this class caches no
   * instance.
   */
  public override fun `get`(): ConfirmCardPayOffOapUseCase =
      newInstance(cardPayOffRepository.get(), dispatcherProvider.get())

  public companion object {
    @MethodMarker
    @JvmStatic
    public fun create(cardPayOffRepository: Provider<CardPayOffFlow>,
        dispatcherProvider: Provider<DispatcherProvider>): ConfirmCardPayOffOapUseCaseFactory =
        ConfirmCardPayOffOapUseCaseFactory(cardPayOffRepository, dispatcherProvider)

    // Accepts values that are already resolved, so a caller holding a CardPayOffFlow and a
    // DispatcherProvider can build the use case without wrapping them in Providers.
    @MethodMarker
    public fun newInstance(cardPayOffRepository: CardPayOffFlow, dispatcherProvider:
        DispatcherProvider): ConfirmCardPayOffOapUseCase =
        ConfirmCardPayOffOapUseCase(cardPayOffRepository, dispatcherProvider)
  }
}
