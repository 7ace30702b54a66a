/*
 * Supplies GetGlobalHistoryProductsUseCase instances through Dagger's Factory interface from
 * providers of the history repository and the dispatcher provider. get resolves both providers and
 * hands them to createUseCase, so the injected path and a direct call share one constructor call.
 */
package com.calnono.one.pl.globalhistory.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.transactions.history.AccountHistoryRepository
import javax.inject.Provider

class GetGlobalHistoryProductsUseCaseFactory(
        private val repository: Provider<AccountHistoryRepository>,
        private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetGlobalHistoryProductsUseCase> {
    override fun get(): GetGlobalHistoryProductsUseCase {
        // No instance is kept; each call resolves both providers and returns a new use case.
        return createUseCase(repository.get(), dispatcherProvider.get())
    }

    companion object {
        @MethodMarker
        fun create(
                repository: Provider<AccountHistoryRepository>,
                dispatcherProvider: Provider<DispatcherProvider>
        ): GetGlobalHistoryProductsUseCaseFactory {
            // Stores the providers unresolved; they are first asked for values inside get.
            return GetGlobalHistoryProductsUseCaseFactory(repository, dispatcherProvider)
        }

        @MethodMarker
        fun createUseCase(
                repository: AccountHistoryRepository,
                dispatcherProvider: DispatcherProvider
        ): GetGlobalHistoryProductsUseCase {
            return GetGlobalHistoryProductsUseCase(repository, dispatcherProvider)
        }
    }
}
