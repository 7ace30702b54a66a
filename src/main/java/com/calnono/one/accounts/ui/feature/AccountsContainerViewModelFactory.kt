/*
 * Builds AccountsContainerViewModel instances for Dagger from five providers, one per constructor
 * argument. get resolves every provider and passes the values to newAccountsContainerViewModel,
 * which calls the constructor directly. create only wraps the providers in a new factory. All
 * three paths pass the arguments in the same positional order, so that order must follow the view
 * model's constructor whenever a parameter is added, removed or reordered.
 */
package com.calnono.one.accounts.ui.feature

import com.calnono.one.accounts.domain.usecase.RemoveAccountTransactionFilterUseCase
import com.calnono.one.accounts.domain.usecase.filter.SetAccountTransactionFilterUseCase
import com.calnono.one.domain.common.accesstype.GetAccessTypeUseCase
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.feature.product.ProductContext
import dagger.internal.Factory
import javax.inject.Provider

class AccountsContainerViewModelFactory(
    private val removeAccountTransactionFilterUseCase: Provider<RemoveAccountTransactionFilterUseCase>,
    private val setAccountTransactionFilterUseCase: Provider<SetAccountTransactionFilterUseCase>,
    private val getAccountsAccessTypeUseCase: Provider<GetAccessTypeUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val accountsProductContext: Provider<ProductContext>,
) : Factory<AccountsContainerViewModel> {
    /**
     * Each call asks every provider for a value and builds a new view model, and nothing is cached
     * here. Whether the dependencies are shared depends on how each Provider is bound.
     */
    override fun get(): AccountsContainerViewModel {
        return newAccountsContainerViewModel(
            removeAccountTransactionFilterUseCase.get(),
            setAccountTransactionFilterUseCase.get(),
            getAccountsAccessTypeUseCase.get(),
            safeFlowUseCaseDelegate.get(),
            accountsProductContext.get(),
        )
    }

    companion object {
        /**
         * Stores the providers without calling them, so nothing is resolved until get.
         */
        @JvmStatic
        fun create(
            removeAccountTransactionFilterUseCase: Provider<RemoveAccountTransactionFilterUseCase>,
            setAccountTransactionFilterUseCase: Provider<SetAccountTransactionFilterUseCase>,
            getAccountsAccessTypeUseCase: Provider<GetAccessTypeUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            accountsProductContext: Provider<ProductContext>,
        ): AccountsContainerViewModelFactory =
            AccountsContainerViewModelFactory(
                removeAccountTransactionFilterUseCase,
                setAccountTransactionFilterUseCase,
                getAccountsAccessTypeUseCase,
                safeFlowUseCaseDelegate,
                accountsProductContext,
            )

        /**
         * Lets code that already holds the five dependencies build the view model without going
         * through providers.
         */
        @JvmStatic
        fun newAccountsContainerViewModel(
            removeAccountTransactionFilterUseCase: RemoveAccountTransactionFilterUseCase,
            setAccountTransactionFilterUseCase: SetAccountTransactionFilterUseCase,
            getAccountsAccessTypeUseCase: GetAccessTypeUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            accountsProductContext: ProductContext,
        ): AccountsContainerViewModel =
            AccountsContainerViewModel(
                removeAccountTransactionFilterUseCase,
                setAccountTransactionFilterUseCase,
                getAccountsAccessTypeUseCase,
                safeFlowUseCaseDelegate,
                accountsProductContext,
            )
    }
}
