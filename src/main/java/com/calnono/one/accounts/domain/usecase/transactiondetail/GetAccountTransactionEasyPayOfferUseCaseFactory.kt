/*
 * Creates GetAccountTransactionEasyPayOfferUseCase objects for dependency injection from a
 * transaction source, a related-transaction source and a dispatcher provider, each held as a
 * Provider. Here create and newInstance declare their return types explicitly, but the flow
 * matches the other factories: create stores the Providers, get() resolves them, and newInstance
 * calls the constructor.
 */
package com.calnono.one.accounts.domain.usecase.transactiondetail

import annotations.MethodMarker
import dagger.internal.Factory as e_2
import account.home.AccountTransactionSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider as a_2

/**
 * Both AccountTransactionSource Providers are told apart only by position, so keep their order
 * consistent with newInstance and the use case constructor.
 */
class GetAccountTransactionEasyPayOfferUseCaseFactory(
    private val transactionRepository: a_2<AccountTransactionSource>,
    private val relatedTransactionsRepository: a_2<AccountTransactionSource>,
    private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<GetAccountTransactionEasyPayOfferUseCase> {
    override fun get(): GetAccountTransactionEasyPayOfferUseCase {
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
        ): GetAccountTransactionEasyPayOfferUseCaseFactory =
            GetAccountTransactionEasyPayOfferUseCaseFactory(
                transactionRepository,
                relatedTransactionsRepository,
                dispatcherProvider,
            )

        /**
         * Performs no checks of its own and returns a new use case on each call.
         */
        @MethodMarker
        fun newInstance(
            transactionRepository: AccountTransactionSource,
            relatedTransactionsRepository: AccountTransactionSource,
            dispatcherProvider: DispatcherProvider,
        ): GetAccountTransactionEasyPayOfferUseCase {
            return GetAccountTransactionEasyPayOfferUseCase(
                transactionRepository,
                relatedTransactionsRepository,
                dispatcherProvider,
            )
        }
    }
}
