/*
 * Dagger-style factory that builds GetLoanTransactionDetailDataUseCase from providers of the
 * repository, the navigation options provider and the dispatcher provider. get resolves all three
 * and passes them to newInstance.
 */
package com.calnono.one.loans.domain.usecase.transaction.detail

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import loans2.LoansRepository
import zl.navigation.categories.NavigationOptionsProvider

class GetLoanTransactionDetailDataUseCase_Factory(private val repositoryProvider: Provider<LoansRepository>,
                                                  private val loanNavigationProviderProvider: Provider<NavigationOptionsProvider>,
                                                  private val dispatcherProviderProvider: Provider<DispatcherProvider>) : Factory<com.calnono.one.loans.domain.usecase.transaction.detail.GetLoanTransactionDetailDataUseCase> {
  /**
   * Resolves every provider on each call, so a new use case is built per call and shares
   * dependencies only as far as the providers return the same objects.
   */
  public override fun `get`(): com.calnono.one.loans.domain.usecase.transaction.detail.GetLoanTransactionDetailDataUseCase = newInstance(repositoryProvider.`get`(),
      loanNavigationProviderProvider.`get`(), dispatcherProviderProvider.`get`())

  public companion object {
    // Wraps the three providers without resolving any of them.
    @JvmStatic
    public fun create(repositoryProvider: Provider<LoansRepository>, loanNavigationProviderProvider:
        Provider<NavigationOptionsProvider>, dispatcherProviderProvider: Provider<DispatcherProvider>):
        GetLoanTransactionDetailDataUseCase_Factory =
        GetLoanTransactionDetailDataUseCase_Factory(repositoryProvider, loanNavigationProviderProvider, dispatcherProviderProvider)

    // Direct constructor call, exposed as a static method to Java callers through JvmStatic;
    // argument order matches the constructor.
    @JvmStatic
    public fun newInstance(repository: LoansRepository, loanNavigationProvider: NavigationOptionsProvider,
        dispatcherProvider: DispatcherProvider): GetLoanTransactionDetailDataUseCase =
        GetLoanTransactionDetailDataUseCase(repository, loanNavigationProvider,
            dispatcherProvider)
  }
}
