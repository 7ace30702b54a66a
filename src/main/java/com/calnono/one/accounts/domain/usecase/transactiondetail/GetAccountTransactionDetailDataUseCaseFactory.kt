/*
 * Supplies GetAccountTransactionDetailDataUseCase instances to dependency injection from three
 * Providers. create() wraps the Providers, and get() resolves each one on demand and forwards the
 * values to newInstance, which constructs a new use case on every call.
 */
package com.calnono.one.accounts.domain.usecase.transactiondetail

import annotations.MethodMarker
import dagger.internal.Factory as e_2
import account.home.AccountTransactionSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider as a_2

/**
 * The two AccountTransactionSource Providers differ only by position, so the argument order here,
 * in create and in newInstance must stay aligned.
 */
class GetAccountTransactionDetailDataUseCaseFactory(
    private val transactionRepository: a_2<AccountTransactionSource>,
    private val relatedTransactionsRepository: a_2<AccountTransactionSource>,
    private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<GetAccountTransactionDetailDataUseCase> {
    override fun get(): GetAccountTransactionDetailDataUseCase {
        return newInstance(transactionRepository.get(), relatedTransactionsRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            transactionRepository: a_2<AccountTransactionSource>,
            relatedTransactionsRepository: a_2<AccountTransactionSource>,
            dispatcherProvider: a_2<DispatcherProvider>,
        ) = GetAccountTransactionDetailDataUseCaseFactory(transactionRepository, relatedTransactionsRepository, dispatcherProvider)

        @MethodMarker
        fun newInstance(
            transactionRepository: AccountTransactionSource,
            relatedTransactionsRepository: AccountTransactionSource,
            dispatcherProvider: DispatcherProvider,
        ) = GetAccountTransactionDetailDataUseCase(transactionRepository, relatedTransactionsRepository, dispatcherProvider)
    }
}
