/*
 * Dagger factory for GetFundOrdersTransactionsDataUseCase, where create stores the three providers
 * and get resolves them on every call and hands the results to newInstance, which calls the
 * constructor directly.
 */
package com.calnono.one.funds.domain.usecase.transactions

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import account.transactions.TransactionRepository
import javax.inject.Provider
import navigation10.NavigationOptionsProvider

class GetFundOrdersTransactionsDataUseCaseFactory(
    private val repository: Provider<TransactionRepository>,
    private val fundNavigationProvider: Provider<NavigationOptionsProvider>,
    private val dispatcher: Provider<DispatcherProvider>
) : Factory<GetFundOrdersTransactionsDataUseCase> {
    /**
     * Each call resolves the providers again, so whether use cases share the same repository or
     * navigation provider depends on how those providers are scoped.
     */
    override fun get(): GetFundOrdersTransactionsDataUseCase {
        return newInstance(repository.get(), fundNavigationProvider.get(), dispatcher.get())
    }

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<TransactionRepository>,
            fundNavigationProvider: Provider<NavigationOptionsProvider>,
            dispatcher: Provider<DispatcherProvider>
        ): GetFundOrdersTransactionsDataUseCaseFactory {
            // Only stores the providers, and none of them is resolved until get is called.
            return GetFundOrdersTransactionsDataUseCaseFactory(
                repository,
                fundNavigationProvider, dispatcher
            )
        }

        @JvmStatic
        fun newInstance(
            repository: TransactionRepository,
            fundNavigationProvider: NavigationOptionsProvider,
            dispatcher: DispatcherProvider
        ): GetFundOrdersTransactionsDataUseCase {
            // Arguments follow the constructor's order: repository, navigation provider,
            // dispatcher.
            return GetFundOrdersTransactionsDataUseCase(
                repository,
                fundNavigationProvider,
                dispatcher
            )
        }
    }
}
