/*
 * Supplies PrepareAccountTransactionDetailPdfUseCase instances to dependency injection. create()
 * stores three Providers, which are resolved together only when get() runs. Their values pass
 * unchanged through newInstance into the use case constructor, so every request yields a new use
 * case.
 */
package com.calnono.one.accounts.domain.usecase.transactiondetail

import annotations.MethodMarker
import dagger.internal.Factory as e_2
import account.home.AccountTransactionSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider as a_2

/**
 * The two transaction source Providers share a type, so their order is the only thing that keeps
 * the primary and related sources from being swapped.
 */
class PrepareAccountTransactionDetailPdfUseCaseFactory(
    private val transactionRepository: a_2<AccountTransactionSource>,
    private val relatedTransactionsRepository: a_2<AccountTransactionSource>,
    private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<PrepareAccountTransactionDetailPdfUseCase> {
    override fun get(): PrepareAccountTransactionDetailPdfUseCase {
        return newInstance(
            transactionRepository.get(),
            relatedTransactionsRepository.get(),
            dispatcherProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            transactionRepository: a_2<AccountTransactionSource>,
            relatedTransactionsRepository: a_2<AccountTransactionSource>,
            dispatcherProvider: a_2<DispatcherProvider>,
        ) = PrepareAccountTransactionDetailPdfUseCaseFactory(
            transactionRepository,
            relatedTransactionsRepository,
            dispatcherProvider,
        )

        /**
         * Takes already resolved values rather than Providers, so it can build the use case
         * without going through get().
         */
        @MethodMarker
        fun newInstance(
            transactionRepository: AccountTransactionSource,
            relatedTransactionsRepository: AccountTransactionSource,
            dispatcherProvider: DispatcherProvider,
        ) = PrepareAccountTransactionDetailPdfUseCase(
            transactionRepository,
            relatedTransactionsRepository,
            dispatcherProvider,
        )
    }
}
