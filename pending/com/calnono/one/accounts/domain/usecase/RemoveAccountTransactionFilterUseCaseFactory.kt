package com.calnono.one.accounts.domain.usecase

import account.home.AccountFilterStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/**
 * get() builds a new use case on each call and reads both providers again each time.
 */
class RemoveAccountTransactionFilterUseCaseFactory(
    private val repositoryProvider: L20.a_2<AccountFilterStore>,
    private val dispatcherProvider: L20.a_2<DispatcherProvider>
) : aW.e_2<RemoveAccountTransactionFilterUseCase> {
    override fun get() =
        newInstance(
            repositoryProvider.get(),
            dispatcherProvider.get()
        )

    companion object {
        // Stores the providers unread. They are read only when get() runs.
        @JvmStatic
        fun create(
            repositoryProvider: L20.a_2<AccountFilterStore>,
            dispatcherProvider: L20.a_2<DispatcherProvider>
        ): RemoveAccountTransactionFilterUseCaseFactory =
            RemoveAccountTransactionFilterUseCaseFactory(
                repositoryProvider,
                dispatcherProvider
            )

        // Calls the constructor directly with ready dependencies.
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
