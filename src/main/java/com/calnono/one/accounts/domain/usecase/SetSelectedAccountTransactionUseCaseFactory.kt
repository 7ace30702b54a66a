/*
 * Dagger factory for SetSelectedAccountTransactionUseCase that holds one javax.inject provider per
 * constructor argument. create only stores the providers. get resolves all four on every call and
 * hands the values to newInstance, which calls the constructor, so each get returns a new use
 * case. The two transaction-source providers have the same type, so their order is all that keeps
 * the transaction and related-transaction sources apart.
 */
package com.calnono.one.accounts.domain.usecase

import account.home.AccountTransactionSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import model.contract.SelectedAccountRepository
class SetSelectedAccountTransactionUseCaseFactory(
    private val transactionRepositoryProvider: javax.inject.Provider<AccountTransactionSource>,
    private val relatedTransactionsRepositoryProvider: javax.inject.Provider<AccountTransactionSource>,
    private val selectedOperativeAccountRepositoryProvider: javax.inject.Provider<SelectedAccountRepository>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>
) : dagger.internal.Factory<SetSelectedAccountTransactionUseCase> {
    /**
     * Providers are resolved in constructor order. Swapping the first two would still compile but
     * send each screen type to the wrong source.
     */
    override fun get() =
        newInstance(
            transactionRepositoryProvider.get(),
            relatedTransactionsRepositoryProvider.get(),
            selectedOperativeAccountRepositoryProvider.get(),
            dispatcherProvider.get()
        )

    companion object {
        // JvmStatic exposes this as a static method to Java callers.
        @JvmStatic
        fun create(
            transactionRepositoryProvider: javax.inject.Provider<AccountTransactionSource>,
            relatedTransactionsRepositoryProvider: javax.inject.Provider<AccountTransactionSource>,
            selectedOperativeAccountRepositoryProvider: javax.inject.Provider<SelectedAccountRepository>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>
        ): SetSelectedAccountTransactionUseCaseFactory =
            SetSelectedAccountTransactionUseCaseFactory(
                transactionRepositoryProvider,
                relatedTransactionsRepositoryProvider,
                selectedOperativeAccountRepositoryProvider,
                dispatcherProvider
            )

        // Builds the use case from already-resolved values, skipping the providers.
        @JvmStatic
        fun newInstance(
            transactionRepository: AccountTransactionSource,
            relatedTransactionsRepository: AccountTransactionSource,
            selectedOperativeAccountRepository: SelectedAccountRepository,
            dispatcherProvider: DispatcherProvider
        ): SetSelectedAccountTransactionUseCase =
            SetSelectedAccountTransactionUseCase(
                transactionRepository,
                relatedTransactionsRepository,
                selectedOperativeAccountRepository,
                dispatcherProvider
            )
    }
}
