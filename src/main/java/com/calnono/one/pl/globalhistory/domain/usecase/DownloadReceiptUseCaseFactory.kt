/*
 * Supplies DownloadReceiptUseCase instances through Dagger's Factory interface from providers of
 * the history repository and the dispatcher provider. get resolves both providers and delegates to
 * the companion's createUseCase, so both paths construct the use case identically.
 */
package com.calnono.one.pl.globalhistory.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.transactions.history.AccountHistoryRepository
import javax.inject.Provider

class DownloadReceiptUseCaseFactory(
    private val repository: Provider<AccountHistoryRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<DownloadReceiptUseCase> {
    override fun get(): DownloadReceiptUseCase {
        // Each call resolves both providers again and returns a new use case instance.
        return createUseCase(repository.get(), dispatcherProvider.get())
    }

    companion object {
        @MethodMarker
        fun create(
            repository: Provider<AccountHistoryRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): DownloadReceiptUseCaseFactory {
            // Only wraps the providers; no dependency is resolved until get runs.
            return DownloadReceiptUseCaseFactory(repository, dispatcherProvider)
        }

        @MethodMarker
        fun createUseCase(
            repository: AccountHistoryRepository,
            dispatcherProvider: DispatcherProvider
        ) = DownloadReceiptUseCase(repository, dispatcherProvider)
    }
}
