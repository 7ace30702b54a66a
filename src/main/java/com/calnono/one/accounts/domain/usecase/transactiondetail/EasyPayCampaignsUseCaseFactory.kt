/*
 * Builds GetAccountEasyPayCampaignsUseCase for Dagger. The factory holds providers for the account
 * home source and the dispatcher provider, and resolves them only when get runs.
 */
package com.calnono.one.accounts.domain.usecase.transactiondetail

import account.home.AccountHomeSource
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class EasyPayCampaignsUseCaseFactory(
    private val repository: Provider<AccountHomeSource>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetAccountEasyPayCampaignsUseCase> {

    /**
     * Each call resolves both providers again and constructs a new use case, so this factory
     * caches no instance.
     */
    override fun get(): GetAccountEasyPayCampaignsUseCase =
        newInstance(repository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<AccountHomeSource>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): EasyPayCampaignsUseCaseFactory = EasyPayCampaignsUseCaseFactory(repository, dispatcherProvider)

        // Both get and callers that already hold resolved dependencies go through this one
        // constructor call.
        @JvmStatic
        fun newInstance(
            repository: AccountHomeSource,
            dispatcherProvider: DispatcherProvider,
        ): GetAccountEasyPayCampaignsUseCase = GetAccountEasyPayCampaignsUseCase(repository, dispatcherProvider)
    }
}
