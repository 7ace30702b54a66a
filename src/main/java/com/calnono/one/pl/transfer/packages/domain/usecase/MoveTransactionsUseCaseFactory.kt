/*
 * Creates MoveTransactionsUseCase for Dagger from two stored providers. get() fetches a
 * SelraRioApi and a DispatcherProvider from them and lets newInstance invoke the constructor with
 * that pair.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import selrario.SelraRioApi

class MoveTransactionsUseCaseFactory(
    private val selraRioRepository: Provider<SelraRioApi>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<MoveTransactionsUseCase> {
  /**
   * Never caches its result; every call returns a newly built use case.
   */
  override fun `get`(): MoveTransactionsUseCase =
      newInstance(selraRioRepository.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(selraRioRepository: Provider<SelraRioApi>,
        dispatcherProvider: Provider<DispatcherProvider>): MoveTransactionsUseCaseFactory =
        MoveTransactionsUseCaseFactory(selraRioRepository, dispatcherProvider)

    // Gives Java and test code a way to build the use case without providers.
    @JvmStatic
    public fun newInstance(selraRioRepository: SelraRioApi, dispatcherProvider:
        DispatcherProvider): MoveTransactionsUseCase =
        MoveTransactionsUseCase(selraRioRepository, dispatcherProvider)
  }
}
