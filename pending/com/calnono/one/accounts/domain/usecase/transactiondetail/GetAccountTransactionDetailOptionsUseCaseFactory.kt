/*
 * Builds GetAccountTransactionDetailOptionsUseCase objects for dependency injection by holding a
 * javax.inject Provider for each of its seven dependencies and resolving them only when an
 * instance is requested. The static create method wraps the Providers into a factory. get() pulls
 * one value from every Provider and hands them to newInstance, which calls the use case
 * constructor directly. Nothing is cached here, so each get() call yields a new use case.
 */
package com.calnono.one.accounts.domain.usecase.transactiondetail

import annotations.MethodMarker
import dagger.internal.Factory as e_2
import account.home.AccountTransactionSource
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import app.navigation23.NavigationInterpreter
import app.navigation23.NavigationResolver
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider as a_2

/**
 * Two Providers share the type AccountTransactionSource, so only their position tells them apart.
 * Swapping them still compiles but feeds each source into the other's constructor slot.
 */
class GetAccountTransactionDetailOptionsUseCaseFactory(
    private val transactionRepository: a_2<AccountTransactionSource>,
    private val relatedTransactionsRepository: a_2<AccountTransactionSource>,
    private val navigationInterpreter: a_2<NavigationInterpreter>,
    private val navigationProvider: a_2<AccountNavigation>,
    private val globalErrorMapper: a_2<GlobalErrorMapper>,
    private val navigationFinder: a_2<NavigationResolver>,
    private val dispatcherProvider: a_2<DispatcherProvider>,
) : e_2<GetAccountTransactionDetailOptionsUseCase> {
    /**
     * Calls get() on every Provider at the moment of the request, so whether those values are
     * fresh or shared is decided by each Provider's binding, not here. If any Provider throws, the
     * exception propagates and no use case is built.
     */
    override fun get(): GetAccountTransactionDetailOptionsUseCase {
        return newInstance(
            transactionRepository.get(),
            relatedTransactionsRepository.get(),
            navigationInterpreter.get(),
            navigationProvider.get(),
            globalErrorMapper.get(),
            navigationFinder.get(),
            dispatcherProvider.get(),
        )
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            transactionRepository: a_2<AccountTransactionSource>,
            relatedTransactionsRepository: a_2<AccountTransactionSource>,
            navigationInterpreter: a_2<NavigationInterpreter>,
            navigationProvider: a_2<AccountNavigation>,
            globalErrorMapper: a_2<GlobalErrorMapper>,
            navigationFinder: a_2<NavigationResolver>,
            dispatcherProvider: a_2<DispatcherProvider>,
        ) = GetAccountTransactionDetailOptionsUseCaseFactory(
            transactionRepository,
            relatedTransactionsRepository,
            navigationInterpreter,
            navigationProvider,
            globalErrorMapper,
            navigationFinder,
            dispatcherProvider,
        )

        /**
         * Passes its arguments to the constructor in the order it receives them, and get() relies
         * on that order matching the Provider fields.
         */
        @MethodMarker
        fun newInstance(
            transactionRepository: AccountTransactionSource,
            relatedTransactionsRepository: AccountTransactionSource,
            navigationInterpreter: NavigationInterpreter,
            navigationProvider: AccountNavigation,
            globalErrorMapper: GlobalErrorMapper,
            navigationFinder: NavigationResolver,
            dispatcherProvider: DispatcherProvider,
        ) = GetAccountTransactionDetailOptionsUseCase(
            transactionRepository,
            relatedTransactionsRepository,
            navigationInterpreter,
            navigationProvider,
            globalErrorMapper,
            navigationFinder,
            dispatcherProvider,
        )
    }
}
