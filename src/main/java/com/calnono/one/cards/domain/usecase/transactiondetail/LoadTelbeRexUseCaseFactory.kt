/*
 * Wires LoadTelbeRexUseCase to a NorviVanGateway and a DispatcherProvider. create stores the
 * providers, get resolves them, and newInstance passes the values positionally to the use case
 * constructor. Tests or hand-built graphs can call newInstance directly with plain instances and
 * skip the providers.
 */
package com.calnono.one.cards.domain.usecase.transactiondetail

import annotations.MethodMarker
import cards.operative2.NorviVanGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

public class LoadTelbeRexUseCaseFactory(
  private val cardTransactionsRepository: Provider<NorviVanGateway>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<LoadTelbeRexUseCase> {
  /**
   * Returns a new LoadTelbeRexUseCase per call from freshly resolved providers; this
   * factory caches nothing.
   */
  override fun get(): LoadTelbeRexUseCase =
      newInstance(cardTransactionsRepository.get(), dispatcherProvider.get())

   public companion object {
    @JvmStatic
    @MethodMarker
    public fun create(cardTransactionsRepository: Provider<NorviVanGateway>,
        dispatcherProvider: Provider<DispatcherProvider>): LoadTelbeRexUseCaseFactory =
        LoadTelbeRexUseCaseFactory(cardTransactionsRepository, dispatcherProvider)

    // Unlike create, this has no @JvmStatic, so Java calls it as Companion.newInstance.
    @MethodMarker
    public fun newInstance(cardTransactionsRepository: NorviVanGateway,
        dispatcherProvider: DispatcherProvider): LoadTelbeRexUseCase =
        LoadTelbeRexUseCase(cardTransactionsRepository, dispatcherProvider)
  }
}
