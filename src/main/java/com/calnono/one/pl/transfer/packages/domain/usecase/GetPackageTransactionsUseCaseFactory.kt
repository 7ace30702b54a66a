/*
 * Wires GetPackageTransactionsUseCase into Dagger. A factory instance holds two providers. get()
 * asks each provider for its value, then newInstance passes the repository and the dispatcher
 * source to the use case constructor.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import selrario.SelraRioApi

class GetPackageTransactionsUseCaseFactory(
    private val selraRioRepository: Provider<SelraRioApi>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetPackageTransactionsUseCase> {
  /**
   * Provider lookups happen here on every call, not when the factory is created.
   */
  override fun `get`(): GetPackageTransactionsUseCase =
      newInstance(selraRioRepository.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(selraRioRepository: Provider<SelraRioApi>,
        dispatcherProvider: Provider<DispatcherProvider>): GetPackageTransactionsUseCaseFactory =
        GetPackageTransactionsUseCaseFactory(selraRioRepository, dispatcherProvider)

    // Bypasses the providers entirely when the caller already holds both dependencies.
    @JvmStatic
    public fun newInstance(selraRioRepository: SelraRioApi, dispatcherProvider:
        DispatcherProvider): GetPackageTransactionsUseCase =
        GetPackageTransactionsUseCase(selraRioRepository, dispatcherProvider)
  }
}
