/*
 * Builds GetAccountsDetailsUseCase for the dependency injection graph. create only stores the two
 * providers. Each get call pulls current values from them and passes them to newInstance, which
 * calls the constructor.
 */
package com.calnono.one.accounts.domain.usecase.detail

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import account.home.AccountDataSource

class GetAccountsDetailsUseCaseFactory(
    private val accountsRepositoryProvider: Provider<AccountDataSource>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetAccountsDetailsUseCase> {

    companion object {
        @JvmStatic
        fun create(
            accountsRepositoryProvider: Provider<AccountDataSource>, dispatcherProvider: Provider<DispatcherProvider>
        ): GetAccountsDetailsUseCaseFactory {
            return GetAccountsDetailsUseCaseFactory(accountsRepositoryProvider, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            accountsRepository: AccountDataSource, dispatcherProvider: DispatcherProvider
        ): GetAccountsDetailsUseCase {
            return GetAccountsDetailsUseCase(accountsRepository, dispatcherProvider)
        }
    }

    /**
     * Returns a new use case object on every call. Whether the repository and dispatcher provider
     * are shared depends on what the providers return.
     */
    override fun get(): GetAccountsDetailsUseCase {
        return newInstance(accountsRepositoryProvider.get(), dispatcherProvider.get())
    }
}
