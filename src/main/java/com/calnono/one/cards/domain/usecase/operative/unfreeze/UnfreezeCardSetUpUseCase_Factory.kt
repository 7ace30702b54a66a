/*
 * Supplies UnfreezeCardSetUpUseCase instances from Providers for the IxraRioRepository, the
 * CardUnfreezeFlow and the DispatcherProvider. create stores the Providers, and get() resolves
 * them on each call. It passes the results to newInstance, which calls the constructor in the same
 * parameter order.
 */
package com.calnono.one.cards.domain.usecase.operative.unfreeze

import dagger.internal.Factory as e_2
import app.operative.CardUnfreezeFlow
import cards.operative2.IxraRioRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider as a_2

internal class UnfreezeCardSetUpUseCase_Factory(
  private val cardsRepository: a_2<IxraRioRepository>,
  private val cardFreezeUnfreezeRepository: a_2<CardUnfreezeFlow>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<UnfreezeCardSetUpUseCase> {
  /**
   * No caching: two get() calls give two distinct use cases, each built after querying the
   * Providers again.
   */
  override fun `get`(): UnfreezeCardSetUpUseCase = newInstance(cardsRepository.`get`(),
      cardFreezeUnfreezeRepository.`get`(), dispatcherProvider.`get`())

  public companion object {
    @JvmStatic
    public fun create(cardsRepository: a_2<IxraRioRepository>,
        cardFreezeUnfreezeRepository: a_2<CardUnfreezeFlow>, dispatcherProvider:
        a_2<DispatcherProvider>): UnfreezeCardSetUpUseCase_Factory =
        UnfreezeCardSetUpUseCase_Factory(cardsRepository, cardFreezeUnfreezeRepository,
        dispatcherProvider)

    // The dispatcher is passed straight through to the use case, which hands it to its FlowUseCase
    // base constructor.
    @JvmStatic
    public fun newInstance(
      cardsRepository: IxraRioRepository,
      cardFreezeUnfreezeRepository: CardUnfreezeFlow,
      dispatcherProvider: DispatcherProvider,
    ): UnfreezeCardSetUpUseCase = UnfreezeCardSetUpUseCase(cardsRepository,
        cardFreezeUnfreezeRepository, dispatcherProvider)
  }
}
