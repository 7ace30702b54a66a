/*
 * Dagger-style factory for SetRelatedAccountTransactionsUseCase. It holds providers for the
 * repository and the dispatcher provider, and builds a fresh use case from their current values
 * each time get is called.
 */
package com.calnono.one.accounts.domain.usecase.relatedtransactiondetail

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import model.contract.RelatedTransactionsRepository
import dagger.internal.Factory
import javax.inject.Provider

class SetRelatedAccountTransactionsUseCaseFactory(
    private val repository: Provider<RelatedTransactionsRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetRelatedAccountTransactionsUseCase> {
    /**
     * Both providers are resolved on every get, so each result is a new instance. Whether the
     * dependencies behind it are shared depends on the providers.
     */
    override fun get(): SetRelatedAccountTransactionsUseCase = newInstance(
        repository = repository.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        // create only wraps the providers; nothing is resolved until get is called.
        @JvmStatic
        fun create(
            repository: Provider<RelatedTransactionsRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = SetRelatedAccountTransactionsUseCaseFactory(
            repository = repository,
            dispatcherProvider = dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            repository: RelatedTransactionsRepository,
            dispatcherProvider: DispatcherProvider
        ) = SetRelatedAccountTransactionsUseCase(
            repository = repository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
