/*
 * Dagger factory for RemoveAccountTransactionFilterUseCase. create stores a filter-store provider
 * and a dispatcher provider. get resolves both afresh and passes them to newInstance, which calls
 * the constructor.
 */
package com.calnono.one.accounts.domain.usecase

import account.home.AccountFilterStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class RemoveAccountTransactionFilterUseCaseFactory(
    private val repositoryProvider: javax.inject.Provider<AccountFilterStore>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>
) : dagger.internal.Factory<RemoveAccountTransactionFilterUseCase> {
    /**
     * Each call builds a new use case; whether the store instance is shared depends on the
     * provider's scope.
     */
    override fun get() =
        newInstance(
            repositoryProvider.get(),
            dispatcherProvider.get()
        )

    companion object {
        @JvmStatic
        fun create(
            repositoryProvider: javax.inject.Provider<AccountFilterStore>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>
        ): RemoveAccountTransactionFilterUseCaseFactory =
            RemoveAccountTransactionFilterUseCaseFactory(
                repositoryProvider,
                dispatcherProvider
            )

        // Direct construction path for callers that already hold both dependencies.
        @JvmStatic
        fun newInstance(
            repository: AccountFilterStore,
            dispatcherProvider: DispatcherProvider
        ): RemoveAccountTransactionFilterUseCase =
            RemoveAccountTransactionFilterUseCase(
                repository,
                dispatcherProvider
            )
    }
}
