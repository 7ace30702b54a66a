/*
 * Builds GetAccountTransactionsUseCase instances for Dagger from six Providers, one for each
 * constructor dependency. The class keeps the Providers, and get resolves each one and hands the
 * results to newInstance, which calls the constructor. create only wraps the Providers and
 * resolves nothing, so no dependency is looked up before the first get.
 */
package com.calnono.one.accounts.domain.usecase.home

import account.home.AccountHomeSource
import account.home.AccountTransactionSource
import dagger.internal.Factory
import annotations.MethodMarker
import app.bridanix.model.BridaNixSource
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import di.noop.RobinsonUserRepository
import javax.inject.Provider

/**
 * Keeps Providers rather than instances, so each get asks every Provider again; whether that gives
 * a shared or a fresh object depends on the Provider.
 */
class GetAccountTransactionsUseCaseFactory(private val accountsRepository: Provider<AccountHomeSource>,
                                           private val accountTransactionsRepository: Provider<AccountTransactionSource>,
                                           private val bridaNixRepository: Provider<BridaNixSource>,
                                           private val globalErrorMapper: Provider<GlobalErrorMapper>,
                                           private val robinsonUserRepository: Provider<RobinsonUserRepository>,
                                           private val dispatcherProvider: Provider<DispatcherProvider>) : Factory<GetAccountTransactionsUseCase> {
  /**
   * Builds a new use case on every call by resolving all six Providers in declaration order and
   * passing the results to newInstance.
   */
  public override fun `get`(): GetAccountTransactionsUseCase = newInstance(accountsRepository.get(),
      accountTransactionsRepository.get(), bridaNixRepository.get(), globalErrorMapper.get(),
      robinsonUserRepository.get(), dispatcherProvider.get())

  public companion object {
    // JvmStatic puts create on the class itself for Java callers, not only on the companion
    // object.
    @JvmStatic
    @MethodMarker
    public fun create(accountsRepository: Provider<AccountHomeSource>,
                      accountTransactionsRepository: Provider<AccountTransactionSource>,
                      bridaNixRepository: Provider<BridaNixSource>,
                      globalErrorMapper: Provider<GlobalErrorMapper>,
                      robinsonUserRepository: Provider<RobinsonUserRepository>,
                      dispatcherProvider: Provider<DispatcherProvider>):
        GetAccountTransactionsUseCaseFactory = GetAccountTransactionsUseCaseFactory(
        accountsRepository, accountTransactionsRepository, bridaNixRepository, globalErrorMapper,
        robinsonUserRepository, dispatcherProvider)

    // Builds the use case from already resolved dependencies, for callers that hold instances
    // rather than Providers; the arguments go to the constructor in the same order.
    @JvmStatic
    @MethodMarker
    public fun newInstance(accountsRepository: AccountHomeSource,
                           accountTransactionsRepository: AccountTransactionSource,
                           bridaNixRepository: BridaNixSource,
                           globalErrorMapper: GlobalErrorMapper, robinsonUserRepository:
                           RobinsonUserRepository, dispatcherProvider: DispatcherProvider):
        GetAccountTransactionsUseCase = GetAccountTransactionsUseCase(accountsRepository,
        accountTransactionsRepository, bridaNixRepository, globalErrorMapper,
        robinsonUserRepository, dispatcherProvider)
  }
}
