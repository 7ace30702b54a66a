/*
 * Supplies GetAllAvailableAccountsUseCase instances through Dagger's Factory interface: get()
 * reads one OperativeDataSource and one DispatcherProvider from the two stored Providers and
 * passes them to newInstance, which calls the use case constructor.
 */
package com.calnono.one.pl.braravio.domain.usecase

import app.operations2.OperativeDataSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetAllAvailableAccountsUseCaseFactory(
  private val braraVioRepository: Provider<OperativeDataSource>,
  private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetAllAvailableAccountsUseCase> {
  /**
   * Both Providers are asked on every call, so whether two use cases share a data source depends
   * on how those Providers are scoped.
   */
  override fun `get`(): GetAllAvailableAccountsUseCase = newInstance(braraVioRepository.get(),
      dispatcherProvider.get())

  public companion object {
    @JvmStatic
    public fun create(braraVioRepository: Provider<OperativeDataSource>,
        dispatcherProvider: Provider<DispatcherProvider>): GetAllAvailableAccountsUseCaseFactory
        = GetAllAvailableAccountsUseCaseFactory(braraVioRepository,
        dispatcherProvider)

    @JvmStatic
    public fun newInstance(braraVioRepository: OperativeDataSource, dispatcherProvider:
        DispatcherProvider): GetAllAvailableAccountsUseCase = GetAllAvailableAccountsUseCase(braraVioRepository,
        dispatcherProvider)
  }
}
