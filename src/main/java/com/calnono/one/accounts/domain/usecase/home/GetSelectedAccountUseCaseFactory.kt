/*
 * Supplies GetSelectedAccountUseCase to Dagger from providers of AccountHomeSource and
 * DispatcherProvider. It resolves both inside get() and builds the use case through
 * newGetSelectedAccountUseCase, so every get() call returns a new instance.
 */
package com.calnono.one.accounts.domain.usecase.home

import javax.inject.Provider
import dagger.internal.Factory
import account.home.AccountHomeSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetSelectedAccountUseCaseFactory (
  private val accountsRepository: Provider<AccountHomeSource>,
  private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetSelectedAccountUseCase> {
  override fun get(): GetSelectedAccountUseCase {
    return newGetSelectedAccountUseCase(accountsRepository.get(), dispatcherProvider.get())
  }

  companion object {
    @JvmStatic
    fun create(
      accountsRepository: Provider<AccountHomeSource>,
      dispatcherProvider: Provider<DispatcherProvider>
    ): GetSelectedAccountUseCaseFactory {
      return GetSelectedAccountUseCaseFactory(accountsRepository = accountsRepository,
          dispatcherProvider = dispatcherProvider)
    }

    /**
     * Takes dependencies that are already resolved. get() goes through here, so building through
     * the providers and building directly produce the same thing.
     */
    @JvmStatic
    fun newGetSelectedAccountUseCase(
      accountsRepository: AccountHomeSource,
      dispatcherProvider: DispatcherProvider
    ): GetSelectedAccountUseCase {
      return GetSelectedAccountUseCase(accountsRepository = accountsRepository,
          dispatcherProvider = dispatcherProvider)
    }
  }
}
