/*
 * Builds PrepareAccountTransactionRepeatUseCase instances for dependency injection from one
 * transaction source and a dispatcher provider. create() holds the two Providers, get() resolves
 * both on request, and newInstance constructs a fresh use case each time.
 */
package com.calnono.one.accounts.domain.usecase.transactiondetail

import annotations.MethodMarker
import dagger.internal.Factory as e_2
import account.home.AccountTransactionSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider as a_2

/**
 * Takes a single AccountTransactionSource, so unlike the factories with two sources there is no
 * risk of swapping same-typed arguments.
 */
class PrepareAccountTransactionRepeatUseCaseFactory(
    private val transactionsRepository: a_2<AccountTransactionSource>,
    private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<PrepareAccountTransactionRepeatUseCase> {
    override fun get(): PrepareAccountTransactionRepeatUseCase {
        return newInstance(
            transactionsRepository.get(),
            dispatcherProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            transactionsRepository: a_2<AccountTransactionSource>,
            dispatcherProvider: a_2<DispatcherProvider>,
        ) = PrepareAccountTransactionRepeatUseCaseFactory(transactionsRepository, dispatcherProvider)

        @MethodMarker
        fun newInstance(
            transactionsRepository: AccountTransactionSource,
            dispatcherProvider: DispatcherProvider,
        ) = PrepareAccountTransactionRepeatUseCase(transactionsRepository, dispatcherProvider)
    }
}
