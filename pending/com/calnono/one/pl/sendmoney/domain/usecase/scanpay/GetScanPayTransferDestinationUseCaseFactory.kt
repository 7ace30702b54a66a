/*
 * Dagger factory that builds GetScanPayTransferDestinationUseCase from three javax.inject
 * providers. Each get() call pulls one value from every provider and passes them to newInstance,
 * so each call returns a new use case. Whether the dependencies themselves are shared depends on
 * how the providers are bound. create only wraps the providers and resolves nothing yet.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.scanpay

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.customer.context.CustomerContextProvider
import dagger.internal.Factory
import app.port.BalancePort
import javax.inject.Provider

public class GetScanPayTransferDestinationUseCaseFactory(
  private val customerRepository: Provider<CustomerContextProvider>,
  private val scanPayRepository: Provider<BalancePort>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetScanPayTransferDestinationUseCase> {
  public override fun `get`(): GetScanPayTransferDestinationUseCase = newInstance(customerRepository.get(),
      scanPayRepository.get(), dispatcherProvider.get())

  public companion object {
    @MethodMarker
    @JvmStatic
    public fun create(customerRepository: Provider<CustomerContextProvider>,
        scanPayRepository: Provider<BalancePort>, dispatcherProvider: Provider<DispatcherProvider>):
        GetScanPayTransferDestinationUseCaseFactory =
        GetScanPayTransferDestinationUseCaseFactory(customerRepository, scanPayRepository,
        dispatcherProvider)

    // Takes dependencies that are already resolved, for callers that do not go through the
    // providers.
    @MethodMarker
    public fun newInstance(
      customerRepository: CustomerContextProvider,
      scanPayRepository: BalancePort,
      dispatcherProvider: DispatcherProvider
    ): GetScanPayTransferDestinationUseCase = GetScanPayTransferDestinationUseCase(customerRepository, scanPayRepository, dispatcherProvider)
  }
}
