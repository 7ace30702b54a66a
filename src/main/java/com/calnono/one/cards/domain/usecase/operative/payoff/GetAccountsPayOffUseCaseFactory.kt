/*
 * Supplies GetAccountsPayOffUseCase instances through Dagger's Factory interface, passing the
 * CardPayOffFlow and the DispatcherProvider to the use case constructor. The instance holds
 * Providers rather than values. get is the single point where those Providers are resolved and
 * handed on to newInstance.
 */
package com.calnono.one.cards.domain.usecase.operative.payoff

import annotations.MethodMarker
import app.operative.CardPayOffFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class GetAccountsPayOffUseCaseFactory(
  private val cardPayOffRepository: Provider<CardPayOffFlow>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetAccountsPayOffUseCase> {
  /**
   * A new use case object is built on every call. Whether the two dependencies are shared between
   * calls depends on what the Providers return.
   */
  public override fun `get`(): GetAccountsPayOffUseCase =
      newInstance(cardPayOffRepository.get(), dispatcherProvider.get())

  public companion object {
    @MethodMarker
    @JvmStatic
    public fun create(cardPayOffRepository: Provider<CardPayOffFlow>,
        dispatcherProvider: Provider<DispatcherProvider>): GetAccountsPayOffUseCaseFactory =
        GetAccountsPayOffUseCaseFactory(cardPayOffRepository, dispatcherProvider)

    // Unlike create, this method is not JvmStatic, so Java callers reach it through the Companion
    // object.
    @MethodMarker
    public fun newInstance(cardPayOffRepository: CardPayOffFlow, dispatcherProvider: DispatcherProvider):
        GetAccountsPayOffUseCase = GetAccountsPayOffUseCase(cardPayOffRepository, dispatcherProvider)
  }
}
