/*
 * Supplies IsHistoryLiteUseCase instances through Dagger's Factory interface from providers of the
 * history repository and the dispatcher provider. get resolves both providers and passes them to
 * createUseCase, so every construction goes through that single function.
 */
package com.calnono.one.pl.globalhistory.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.transactions.history.AccountHistoryRepository
import javax.inject.Provider

class IsHistoryLiteUseCaseFactory(
    private val repository: Provider<AccountHistoryRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<IsHistoryLiteUseCase> {
    override fun get(): IsHistoryLiteUseCase {
        // Each call resolves both providers again and returns a new use case; nothing is cached.
        return createUseCase(repository.get(), dispatcherProvider.get())
    }

    companion object {
        @MethodMarker
        fun create(
            repository: Provider<AccountHistoryRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): IsHistoryLiteUseCaseFactory {
            return IsHistoryLiteUseCaseFactory(repository, dispatcherProvider)
        }

        @MethodMarker
        fun createUseCase(
            repository: AccountHistoryRepository,
            dispatcherProvider: DispatcherProvider
        ): IsHistoryLiteUseCase {
            // Builds the use case from already resolved dependencies, bypassing the providers.
            return IsHistoryLiteUseCase(repository, dispatcherProvider)
        }
    }
}
