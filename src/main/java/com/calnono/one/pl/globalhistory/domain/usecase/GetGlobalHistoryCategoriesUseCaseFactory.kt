/*
 * Supplies GetGlobalHistoryCategoriesUseCase instances through Dagger's Factory interface from
 * providers of the history repository and the dispatcher provider. get resolves both providers and
 * delegates to createUseCase, which keeps one construction path for injected and direct callers.
 */
package com.calnono.one.pl.globalhistory.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.transactions.history.AccountHistoryRepository
import javax.inject.Provider

class GetGlobalHistoryCategoriesUseCaseFactory(
        private val repository: Provider<AccountHistoryRepository>,
        private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetGlobalHistoryCategoriesUseCase> {
    override fun get(): GetGlobalHistoryCategoriesUseCase {
        // A fresh use case is built on every call; the providers are asked again each time.
        return createUseCase(repository.get(), dispatcherProvider.get())
    }

    companion object {
        @MethodMarker
        fun create(
                repository: Provider<AccountHistoryRepository>,
                dispatcherProvider: Provider<DispatcherProvider>
        ): GetGlobalHistoryCategoriesUseCaseFactory {
            return GetGlobalHistoryCategoriesUseCaseFactory(repository, dispatcherProvider)
        }

        /**
         * Takes resolved dependencies, so callers outside the injection graph can build the use
         * case directly.
         */
        @MethodMarker
        fun createUseCase(
                repository: AccountHistoryRepository,
                dispatcherProvider: DispatcherProvider
        ) = GetGlobalHistoryCategoriesUseCase(repository, dispatcherProvider)
    }
}
