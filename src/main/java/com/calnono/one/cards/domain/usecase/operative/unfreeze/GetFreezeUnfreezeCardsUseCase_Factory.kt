/*
 * Supplies GetFreezeUnfreezeCardsUseCase instances from a CardUnfreezeFlow Provider and a
 * DispatcherProvider Provider, using the same create, get and newInstance path as the other
 * factories in this package.
 */
package com.calnono.one.cards.domain.usecase.operative.unfreeze

import dagger.internal.Factory as e_2
import app.operative.CardUnfreezeFlow
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider as a_2

internal class GetFreezeUnfreezeCardsUseCase_Factory(
  private val repository: a_2<CardUnfreezeFlow>,
  private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<GetFreezeUnfreezeCardsUseCase> {
  /**
   * Providers are resolved on every call, so each get() returns a new use case.
   */
  override fun `get`(): GetFreezeUnfreezeCardsUseCase = newInstance(repository.`get`(),
      dispatcherProvider.`get`())

  public companion object {
    // create stores the Providers without resolving them.
    @JvmStatic
    public fun create(repository: a_2<CardUnfreezeFlow>,
        dispatcherProvider: a_2<DispatcherProvider>): GetFreezeUnfreezeCardsUseCase_Factory =
        GetFreezeUnfreezeCardsUseCase_Factory(repository, dispatcherProvider)

    @JvmStatic
    public fun newInstance(repository: CardUnfreezeFlow, dispatcherProvider: DispatcherProvider):
        GetFreezeUnfreezeCardsUseCase = GetFreezeUnfreezeCardsUseCase(repository,
        dispatcherProvider)
  }
}
