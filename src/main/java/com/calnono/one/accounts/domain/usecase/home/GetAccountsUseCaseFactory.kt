/*
 * Creates GetAccountsUseCase objects for Dagger from five dependency providers. The constructor
 * and create only store the providers. get() resolves every one of them and hands the results to
 * newGetAccountsUseCase, which calls the use case constructor with named arguments. A fresh use
 * case comes back from each get() call.
 */
package com.calnono.one.accounts.domain.usecase.home

import javax.inject.Provider
import dagger.internal.Factory
import account.home.AccountHomeSource
import account.home.AccountListSource
import com.calnono.one.domain.feature.product.ProductContext
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import telvera.GartaZaRepository

/**
 * Two different account sources are held, AccountHomeSource and AccountListSource, next to the
 * GartaZaRepository, product context and dispatcher providers, and each must reach the constructor
 * parameter of the same name.
 */
class GetAccountsUseCaseFactory(
    private val accountsRepository: Provider<AccountHomeSource>,
    private val zenveVelCommonRepository: Provider<GartaZaRepository>,
    private val accountsProductContext: Provider<ProductContext>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val myBusinessAccountsRepository: Provider<AccountListSource>
) : Factory<GetAccountsUseCase> {
    /**
     * Named arguments map each resolved provider to its matching parameter, so reordering these
     * lines cannot misroute a dependency.
     */
    override fun get(): GetAccountsUseCase {
        return newGetAccountsUseCase(
            accountsRepository = accountsRepository.get(),
            zenveVelCommonRepository = zenveVelCommonRepository.get(),
            accountsProductContext = accountsProductContext.get(),
            dispatcherProvider = dispatcherProvider.get(),
            myBusinessAccountsRepository = myBusinessAccountsRepository.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            accountsRepository: Provider<AccountHomeSource>,
            zenveVelCommonRepository: Provider<GartaZaRepository>,
            accountsProductContext: Provider<ProductContext>,
            dispatcherProvider: Provider<DispatcherProvider>,
            myBusinessAccountsRepository: Provider<AccountListSource>
        ): GetAccountsUseCaseFactory =
            GetAccountsUseCaseFactory(
                accountsRepository = accountsRepository,
                zenveVelCommonRepository = zenveVelCommonRepository,
                accountsProductContext = accountsProductContext,
                dispatcherProvider = dispatcherProvider,
                myBusinessAccountsRepository = myBusinessAccountsRepository
            )

        /**
         * Builds the use case directly from dependencies that are already resolved, for callers
         * that skip the providers. get() goes through here too, so both paths construct it the
         * same way.
         */
        @JvmStatic
        fun newGetAccountsUseCase(
            accountsRepository: AccountHomeSource,
            zenveVelCommonRepository: GartaZaRepository,
            accountsProductContext: ProductContext,
            dispatcherProvider: DispatcherProvider,
            myBusinessAccountsRepository: AccountListSource
        ): GetAccountsUseCase =
            GetAccountsUseCase(
                accountsRepository = accountsRepository,
                zenveVelCommonRepository = zenveVelCommonRepository,
                accountsProductContext = accountsProductContext,
                dispatcherProvider = dispatcherProvider,
                myBusinessAccountsRepository = myBusinessAccountsRepository
            )
    }
}
