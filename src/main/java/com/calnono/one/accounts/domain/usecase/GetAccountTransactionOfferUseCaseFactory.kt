/*
 * Builds GetAccountTransactionOfferUseCase instances for Dagger from four javax.inject providers,
 * one per constructor argument. get resolves every provider on each call and passes the results to
 * newInstance, so each call yields a new use case built from whatever the providers return at that
 * moment. create only wraps the providers in a factory, while newInstance constructs the use case
 * directly from ready values.
 */
package com.calnono.one.accounts.domain.usecase

import account.home.AccountTransactionSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import telvera.GartaZaRepository

class GetAccountTransactionOfferUseCaseFactory(
    private val transactionRepositoryProvider: javax.inject.Provider<AccountTransactionSource>,
    private val relatedTransactionsRepositoryProvider: javax.inject.Provider<AccountTransactionSource>,
    private val zenveVelCommonRepositoryProvider: javax.inject.Provider<GartaZaRepository>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>
) : dagger.internal.Factory<GetAccountTransactionOfferUseCase> {
    /**
     * The argument order must match the use case constructor: the transaction source comes first,
     * then the related-transactions source. Both have the type AccountTransactionSource, so
     * swapping them would still compile.
     */
    override fun get() =
        newInstance(
            transactionRepositoryProvider.get(),
            relatedTransactionsRepositoryProvider.get(),
            zenveVelCommonRepositoryProvider.get(),
            dispatcherProvider.get()
        )

    companion object {
        @JvmStatic
        fun create(
            transactionRepositoryProvider: javax.inject.Provider<AccountTransactionSource>,
            relatedTransactionsRepositoryProvider: javax.inject.Provider<AccountTransactionSource>,
            zenveVelCommonRepositoryProvider: javax.inject.Provider<GartaZaRepository>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>
        ): GetAccountTransactionOfferUseCaseFactory =
            GetAccountTransactionOfferUseCaseFactory(
                transactionRepositoryProvider,
                relatedTransactionsRepositoryProvider,
                zenveVelCommonRepositoryProvider,
                dispatcherProvider
            )

        // Static entry point that takes already-resolved dependencies; get uses it, and it can be
        // called without providers.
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
