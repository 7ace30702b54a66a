/*
 * Makes GetTransactionFeeUseCase injectable. The factory keeps providers for the repository and
 * the dispatchers. Each get() resolves both of them and sends the values to newInstance, which
 * builds the use case.
 */
package com.calnono.one.pl.transfer.packages.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import selrario.SelraRioApi

class GetTransactionFeeUseCaseFactory(
    private val selraRioRepository: Provider<SelraRioApi>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetTransactionFeeUseCase> {
  /**
   * Dependencies are looked up lazily, once per call.
   */
  override fun `get`(): GetTransactionFeeUseCase =
      newInstance(selraRioRepository.get(), dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(selraRioRepository: Provider<SelraRioApi>,
        dispatcherProvider: Provider<DispatcherProvider>): GetTransactionFeeUseCaseFactory =
        GetTransactionFeeUseCaseFactory(selraRioRepository, dispatcherProvider)

    // Static construction helper that takes already-resolved dependencies in constructor order.
    @JvmStatic
    public fun newInstance(selraRioRepository: SelraRioApi, dispatcherProvider:
        DispatcherProvider): GetTransactionFeeUseCase =
        GetTransactionFeeUseCase(selraRioRepository, dispatcherProvider)
  }
}
