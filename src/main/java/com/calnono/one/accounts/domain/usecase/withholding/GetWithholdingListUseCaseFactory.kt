/*
 * Dagger-style factory for GetWithholdingListUseCase. create wraps two providers, and get resolves
 * both on every call and passes them to newInstance, which builds the use case directly.
 */
package com.calnono.one.accounts.domain.usecase.withholding

import javax.inject.Provider
import account.home.AccountHomeSource
import annotations.MethodMarker
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetWithholdingListUseCaseFactory(
    private val accountsRepository: Provider<AccountHomeSource>,
    private val dispatcherProvider: Provider<DispatcherProvider>
): Factory<GetWithholdingListUseCase> {
    /**
     * Each call builds a new use case, and whether the dependencies are shared depends on the
     * providers' own scoping.
     */
    override fun get() = newInstance(accountsRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            accountsRepository: Provider<AccountHomeSource>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = GetWithholdingListUseCaseFactory(accountsRepository, dispatcherProvider)

        // Lacks @JvmStatic, so Java callers reach it through Companion.
        @MethodMarker
        fun newInstance(
            accountsRepository: AccountHomeSource,
            dispatcherProvider: DispatcherProvider
        ) = GetWithholdingListUseCase(accountsRepository, dispatcherProvider)
    }
}
