/*
 * Dagger factory for GetAccountTransactionCategoryUseCase. It takes providers for two
 * AccountTransactionSource instances, a GlobalErrorMapper and a DispatcherProvider. create only
 * stores these providers. get resolves them and passes them to newInstance, which calls the use
 * case constructor.
 */
package com.calnono.one.accounts.domain.usecase.transactiondetail

import account.home.AccountTransactionSource
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Both source providers have the same type, so only their position tells them apart. create, get
 * and newInstance all pass the main source before the related-transactions source. Swapping them
 * anywhere would still compile and would silently exchange the two sources inside the use case.
 */
class TransactionCategoryUseCaseFactory(
    private val transactionRepository: Provider<AccountTransactionSource>,
    private val relatedTransactionsRepository: Provider<AccountTransactionSource>,
    private val globalErrorMapper: Provider<GlobalErrorMapper>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetAccountTransactionCategoryUseCase> {

    /**
     * Every provider is resolved on each call, so each call builds a new use case. Its
     * dependencies are shared only if the providers themselves return shared instances.
     */
    override fun get(): GetAccountTransactionCategoryUseCase =
        newInstance(
            transactionRepository.get(),
            relatedTransactionsRepository.get(),
            globalErrorMapper.get(),
            dispatcherProvider.get()
        )

    companion object {
        @JvmStatic
        fun create(
            transactionRepository: Provider<AccountTransactionSource>,
            relatedTransactionsRepository: Provider<AccountTransactionSource>,
            globalErrorMapper: Provider<GlobalErrorMapper>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): TransactionCategoryUseCaseFactory = TransactionCategoryUseCaseFactory(
            transactionRepository,
            relatedTransactionsRepository,
            globalErrorMapper,
            dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            transactionRepository: AccountTransactionSource,
            relatedTransactionsRepository: AccountTransactionSource,
            globalErrorMapper: GlobalErrorMapper,
            dispatcherProvider: DispatcherProvider,
        ): GetAccountTransactionCategoryUseCase = GetAccountTransactionCategoryUseCase(
            transactionRepository,
            relatedTransactionsRepository,
            globalErrorMapper,
            dispatcherProvider
        )
    }
}
