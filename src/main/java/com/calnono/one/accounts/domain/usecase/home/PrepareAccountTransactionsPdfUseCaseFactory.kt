/*
 * Builds PrepareAccountTransactionsPdfUseCase for Dagger from three providers: an
 * AccountDataSource, an AccountTransactionSource and a DispatcherProvider. create and the
 * constructor only hold the providers. get() resolves all three on each call and passes them, in
 * that order, to newPrepareAccountTransactionsPdfUseCase, which builds the use case with named
 * arguments.
 */
package com.calnono.one.accounts.domain.usecase.home

import javax.inject.Provider
import dagger.internal.Factory
import account.home.AccountDataSource
import account.home.AccountTransactionSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/**
 * Here accountsRepository has the type AccountDataSource, not the AccountHomeSource used by the
 * other factories in this package, so it is requested under a different type.
 */
class PrepareAccountTransactionsPdfUseCaseFactory (
  private val accountsRepository: Provider<AccountDataSource>,
  private val accountTransactionsRepository: Provider<AccountTransactionSource>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<PrepareAccountTransactionsPdfUseCase> {
  override fun get(): PrepareAccountTransactionsPdfUseCase {
    // These arguments are positional, so accountsRepository must stay before
    // accountTransactionsRepository to match the parameters of
    // newPrepareAccountTransactionsPdfUseCase.
    return newPrepareAccountTransactionsPdfUseCase(accountsRepository.get(),
        accountTransactionsRepository.get(), dispatcherProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      accountsRepository: Provider<AccountDataSource>,
      accountTransactionsRepository: Provider<AccountTransactionSource>,
      dispatcherProvider: Provider<DispatcherProvider>
    ): PrepareAccountTransactionsPdfUseCaseFactory {
      return PrepareAccountTransactionsPdfUseCaseFactory(accountsRepository = accountsRepository,
          accountTransactionsRepository = accountTransactionsRepository, dispatcherProvider =
          dispatcherProvider)
    }

    @JvmStatic
    fun newPrepareAccountTransactionsPdfUseCase(
      accountsRepository: AccountDataSource,
      accountTransactionsRepository: AccountTransactionSource,
      dispatcherProvider: DispatcherProvider
    ): PrepareAccountTransactionsPdfUseCase {
      return PrepareAccountTransactionsPdfUseCase(accountsRepository = accountsRepository,
          accountTransactionsRepository = accountTransactionsRepository, dispatcherProvider =
          dispatcherProvider)
    }
  }
}
