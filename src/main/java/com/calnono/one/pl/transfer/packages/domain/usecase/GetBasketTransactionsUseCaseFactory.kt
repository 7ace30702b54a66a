/*
 * Creates GetBasketTransactionsUseCase through a Dagger Factory. The factory keeps providers for
 * the repository and the dispatchers. Every get() reads a current value from each provider and
 * forwards the pair to newInstance, which builds the use case.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import selrario.SelraRioApi

class GetBasketTransactionsUseCaseFactory(
    private val selraRioRepository: Provider<SelraRioApi>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetBasketTransactionsUseCase> {
  /**
   * The constructor runs on each call, so no two calls return the same use case object.
   */
  override fun `get`(): GetBasketTransactionsUseCase =
      newInstance(selraRioRepository.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(selraRioRepository: Provider<SelraRioApi>,
        dispatcherProvider: Provider<DispatcherProvider>): GetBasketTransactionsUseCaseFactory =
        GetBasketTransactionsUseCaseFactory(selraRioRepository, dispatcherProvider)

    // Direct construction path, usable wherever the two dependencies already exist.
    @JvmStatic
    public fun newInstance(selraRioRepository: SelraRioApi, dispatcherProvider:
        DispatcherProvider): GetBasketTransactionsUseCase =
        GetBasketTransactionsUseCase(selraRioRepository, dispatcherProvider)
  }
}
