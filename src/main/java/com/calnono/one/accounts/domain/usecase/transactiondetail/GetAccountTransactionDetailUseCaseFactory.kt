/*
 * Produces GetAccountTransactionDetailUseCase instances for dependency injection from five
 * Providers: two transaction sources, a purchase mapper, a global error mapper and a dispatcher
 * provider. create() only stores the Providers. Resolution happens later in get(), which takes one
 * value from each and passes them through newInstance to the use case constructor. No instance is
 * kept, so every get() builds a new use case.
 */
package com.calnono.one.accounts.domain.usecase.transactiondetail

import annotations.MethodMarker
import dagger.internal.Factory as e_2
import account.home.AccountTransactionSource
import account.home.PurchaseMapper
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider as a_2

/**
 * transactionRepository and relatedTransactionsRepository have the same type, so a swap in any of
 * the three parameter lists would compile and still misroute data.
 */
class GetAccountTransactionDetailUseCaseFactory(
    private val transactionRepository: a_2<AccountTransactionSource>,
    private val relatedTransactionsRepository: a_2<AccountTransactionSource>,
    private val accountPurchaseMapRepository: a_2<PurchaseMapper>,
    private val globalErrorMapper: a_2<GlobalErrorMapper>,
    private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<GetAccountTransactionDetailUseCase> {
    /**
     * Resolves the Providers in field order each time it runs. A Provider that throws stops
     * construction before the use case exists.
     */
    override fun get(): GetAccountTransactionDetailUseCase {
        return newInstance(
            transactionRepository.get(),
            relatedTransactionsRepository.get(),
            accountPurchaseMapRepository.get(),
            globalErrorMapper.get(),
            dispatcherProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            transactionRepository: a_2<AccountTransactionSource>,
            relatedTransactionsRepository: a_2<AccountTransactionSource>,
            accountPurchaseMapRepository: a_2<PurchaseMapper>,
            globalErrorMapper: a_2<GlobalErrorMapper>,
            dispatcherProvider: a_2<DispatcherProvider>,
        ) = GetAccountTransactionDetailUseCaseFactory(
            transactionRepository,
            relatedTransactionsRepository,
            accountPurchaseMapRepository,
            globalErrorMapper,
            dispatcherProvider,
        )

        @MethodMarker
        fun newInstance(
            transactionRepository: AccountTransactionSource,
            relatedTransactionsRepository: AccountTransactionSource,
            accountPurchaseMapRepository: PurchaseMapper,
            globalErrorMapper: GlobalErrorMapper,
            dispatcherProvider: DispatcherProvider,
        ) = GetAccountTransactionDetailUseCase(
            transactionRepository,
            relatedTransactionsRepository,
            accountPurchaseMapRepository,
            globalErrorMapper,
            dispatcherProvider,
        )
    }
}
