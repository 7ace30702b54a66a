/*
 * Dagger-style factory that builds GetLoanTransactionsListUseCase from three injected providers.
 * get reads each provider and forwards the values to newInstance, which calls the constructor in
 * the same argument order.
 */
package com.calnono.one.loans.domain.usecase.transaction

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import loans2.LoansRepository

class GetLoanTransactionsListUseCase_Factory(private val repositoryProvider: Provider<LoansRepository>,
                                             private val globalErrorMapperProvider: Provider<GlobalErrorMapper>,
                                             private val dispatcherProviderProvider: Provider<DispatcherProvider>) : Factory<com.calnono.one.loans.domain.usecase.transaction.GetLoanTransactionsListUseCase> {
  /**
   * Each call asks every provider again, so whether instances are shared depends on what those
   * providers return.
   */
  public override fun `get`(): com.calnono.one.loans.domain.usecase.transaction.GetLoanTransactionsListUseCase = newInstance(repositoryProvider.`get`(),
      globalErrorMapperProvider.`get`(), dispatcherProviderProvider.`get`())

  public companion object {
    // Only stores the three providers; nothing is resolved until get is called.
    @JvmStatic
    public fun create(repositoryProvider: Provider<LoansRepository>, globalErrorMapperProvider: Provider<GlobalErrorMapper>,
        dispatcherProviderProvider: Provider<DispatcherProvider>):
        GetLoanTransactionsListUseCase_Factory =
        GetLoanTransactionsListUseCase_Factory(repositoryProvider, globalErrorMapperProvider,
        dispatcherProviderProvider)

    // Builds the use case directly from already resolved dependencies, bypassing the providers.
    @JvmStatic
    public fun newInstance(repository: LoansRepository, globalErrorMapper: GlobalErrorMapper,
        dispatcherProvider: DispatcherProvider): GetLoanTransactionsListUseCase =
        GetLoanTransactionsListUseCase(repository, globalErrorMapper, dispatcherProvider)
  }
}
