package com.calnono.one.accounts.domain.usecase

import account.home.AccountTransactionSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import account.SelectedAccountRepository

/**
 * Every get() reads all four providers and returns a new use case, so instances are never shared
 * between calls.
 */
class SetSelectedAccountTransactionUseCaseFactory(
    private val transactionRepositoryProvider: L20.a_2<AccountTransactionSource>,
    private val relatedTransactionsRepositoryProvider: L20.a_2<AccountTransactionSource>,
    private val selectedOperativeAccountRepositoryProvider: L20.a_2<SelectedAccountRepository>,
    private val dispatcherProvider: L20.a_2<DispatcherProvider>
) : aW.e_2<SetSelectedAccountTransactionUseCase> {
    override fun get() =
        newInstance(
            transactionRepositoryProvider.get(),
            relatedTransactionsRepositoryProvider.get(),
            selectedOperativeAccountRepositoryProvider.get(),
            dispatcherProvider.get()
        )

    companion object {
        // Only wraps the providers. None is read until get() is called.
        @JvmStatic
        fun create(
            transactionRepositoryProvider: L20.a_2<AccountTransactionSource>,
            relatedTransactionsRepositoryProvider: L20.a_2<AccountTransactionSource>,
            selectedOperativeAccountRepositoryProvider: L20.a_2<SelectedAccountRepository>,
            dispatcherProvider: L20.a_2<DispatcherProvider>
        ): SetSelectedAccountTransactionUseCaseFactory =
            SetSelectedAccountTransactionUseCaseFactory(
                transactionRepositoryProvider,
                relatedTransactionsRepositoryProvider,
                selectedOperativeAccountRepositoryProvider,
                dispatcherProvider
            )

        // Calls the constructor directly with ready dependencies. The argument order matches the
        // constructor, with both transaction sources first.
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
