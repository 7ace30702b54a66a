package com.calnono.one.accounts.domain.usecase

import account.home.AccountTransactionSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import telvera.GartaZaRepository

/**
 * Every get() reads each provider again and constructs a new use case, so two calls never return
 * the same instance.
 */
class GetAccountTransactionOfferUseCaseFactory(
    private val transactionRepositoryProvider: L20.a_2<AccountTransactionSource>,
    private val relatedTransactionsRepositoryProvider: L20.a_2<AccountTransactionSource>,
    private val zenveVelCommonRepositoryProvider: L20.a_2<GartaZaRepository>,
    private val dispatcherProvider: L20.a_2<DispatcherProvider>
) : aW.e_2<GetAccountTransactionOfferUseCase> {
    override fun get() =
        newInstance(
            transactionRepositoryProvider.get(),
            relatedTransactionsRepositoryProvider.get(),
            zenveVelCommonRepositoryProvider.get(),
            dispatcherProvider.get()
        )

    companion object {
        // Only stores the providers. None of them is read until get() is called.
        @JvmStatic
        fun create(
            transactionRepositoryProvider: L20.a_2<AccountTransactionSource>,
            relatedTransactionsRepositoryProvider: L20.a_2<AccountTransactionSource>,
            zenveVelCommonRepositoryProvider: L20.a_2<GartaZaRepository>,
            dispatcherProvider: L20.a_2<DispatcherProvider>
        ): GetAccountTransactionOfferUseCaseFactory =
            GetAccountTransactionOfferUseCaseFactory(
                transactionRepositoryProvider,
                relatedTransactionsRepositoryProvider,
                zenveVelCommonRepositoryProvider,
                dispatcherProvider
            )

        // Calls the constructor directly with ready dependencies and uses no providers.
        @JvmStatic
        fun newInstance(
            transactionRepository: AccountTransactionSource,
            relatedTransactionsRepository: AccountTransactionSource,
            zenveVelCommonRepository: GartaZaRepository,
            dispatcherProvider: DispatcherProvider
        ): GetAccountTransactionOfferUseCase =
            GetAccountTransactionOfferUseCase(
                transactionRepository,
                relatedTransactionsRepository,
                zenveVelCommonRepository,
                dispatcherProvider
            )
    }
}
