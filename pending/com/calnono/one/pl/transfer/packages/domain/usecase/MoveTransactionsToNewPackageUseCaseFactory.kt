/*
 * Builds MoveTransactionsToNewPackageUseCase objects for dependency injection. The companion's
 * create wraps a SelraRioApi provider and a DispatcherProvider provider in a factory. Each get()
 * then resolves both providers and passes the results to newInstance, which calls the constructor.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import selrario.SelraRioApi

class MoveTransactionsToNewPackageUseCaseFactory(
    private val selraRioRepository: Provider<SelraRioApi>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<MoveTransactionsToNewPackageUseCase> {
  /**
   * Both providers are resolved on every call rather than once at construction, and a new use case
   * comes back each time.
   */
  override fun `get`(): MoveTransactionsToNewPackageUseCase =
      newInstance(selraRioRepository.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(selraRioRepository: Provider<SelraRioApi>,
        dispatcherProvider: Provider<DispatcherProvider>):
        MoveTransactionsToNewPackageUseCaseFactory =
        MoveTransactionsToNewPackageUseCaseFactory(selraRioRepository,
        dispatcherProvider)

    // Builds the use case from dependencies the caller already holds, skipping the providers.
    @JvmStatic
    public fun newInstance(selraRioRepository: SelraRioApi, dispatcherProvider:
        DispatcherProvider): MoveTransactionsToNewPackageUseCase =
        MoveTransactionsToNewPackageUseCase(selraRioRepository, dispatcherProvider)
  }
}
