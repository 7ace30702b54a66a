/*
 * Provides SearchRelatedTransactionsUseCase instances to dependency injection from one transaction
 * source, a global error mapper and a dispatcher provider. create() keeps the three Providers, and
 * each get() call resolves them and passes the values through newInstance to a new use case.
 */
package com.calnono.one.accounts.domain.usecase.transactiondetail

import annotations.MethodMarker
import dagger.internal.Factory as e_2
import account.home.AccountTransactionSource
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider as a_2

/**
 * The three Providers have different types, so a misplaced argument fails to compile rather than
 * silently misrouting.
 */
class SearchRelatedTransactionsUseCaseFactory(
    private val repository: a_2<AccountTransactionSource>,
    private val globalErrorMapper: a_2<GlobalErrorMapper>,
    private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<SearchRelatedTransactionsUseCase> {
    override fun get(): SearchRelatedTransactionsUseCase {
        return newInstance(
            repository.get(),
            globalErrorMapper.get(),
            dispatcherProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            repository: a_2<AccountTransactionSource>,
            globalErrorMapper: a_2<GlobalErrorMapper>,
            dispatcherProvider: a_2<DispatcherProvider>,
        ) = SearchRelatedTransactionsUseCaseFactory(repository, globalErrorMapper, dispatcherProvider)

        @MethodMarker
        fun newInstance(
            repository: AccountTransactionSource,
            globalErrorMapper: GlobalErrorMapper,
            dispatcherProvider: DispatcherProvider,
        ) = SearchRelatedTransactionsUseCase(repository, globalErrorMapper, dispatcherProvider)
    }
}
