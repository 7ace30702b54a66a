/*
 * Dagger-style factory for GetLoanTransactionDetailUseCase: create stores providers of the
 * repository, error mapper and dispatcher provider. get resolves them and builds the use case
 * through newInstance.
 */
package com.calnono.one.loans.domain.usecase.transaction.detail

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import loans2.LoansRepository

class GetLoanTransactionDetailUseCase_Factory(private val repositoryProvider: Provider<LoansRepository>,
                                              private val globalErrorMapperProvider: Provider<GlobalErrorMapper>,
                                              private val dispatcherProviderProvider: Provider<DispatcherProvider>) : Factory<com.calnono.one.loans.domain.usecase.transaction.detail.GetLoanTransactionDetailUseCase> {
  /**
   * Asks each provider on every call and returns a new use case each time; no instance is cached
   * here.
   */
  public override fun `get`(): com.calnono.one.loans.domain.usecase.transaction.detail.GetLoanTransactionDetailUseCase = newInstance(repositoryProvider.`get`(),
      globalErrorMapperProvider.`get`(), dispatcherProviderProvider.`get`())

  public companion object {
    // Resolves nothing; the providers are only read later in get.
    @JvmStatic
    public fun create(repositoryProvider: Provider<LoansRepository>, globalErrorMapperProvider: Provider<GlobalErrorMapper>,
        dispatcherProviderProvider: Provider<DispatcherProvider>):
        GetLoanTransactionDetailUseCase_Factory =
        GetLoanTransactionDetailUseCase_Factory(repositoryProvider, globalErrorMapperProvider,
        dispatcherProviderProvider)

    // Constructs the use case from ready dependencies, in the same order as the constructor
    // parameters.
    @JvmStatic
    public fun newInstance(repository: LoansRepository, globalErrorMapper: GlobalErrorMapper,
        dispatcherProvider: DispatcherProvider): GetLoanTransactionDetailUseCase =
        GetLoanTransactionDetailUseCase(repository, globalErrorMapper, dispatcherProvider)
  }
}
