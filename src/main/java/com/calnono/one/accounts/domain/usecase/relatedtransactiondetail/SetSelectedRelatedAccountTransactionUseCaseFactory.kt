/*
 * Dagger-style factory that builds SetSelectedRelatedAccountTransactionUseCase from providers of
 * the repository and the dispatcher provider, reading their values only when get is called.
 */
package com.calnono.one.accounts.domain.usecase.relatedtransactiondetail

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import model.contract.RelatedTransactionsRepository
import dagger.internal.Factory
import javax.inject.Provider

class SetSelectedRelatedAccountTransactionUseCaseFactory(
    private val repository: Provider<RelatedTransactionsRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>

) : Factory<SetSelectedRelatedAccountTransactionUseCase> {
    /**
     * Each get resolves both providers afresh and returns a new use case, so callers get no single
     * shared instance from this factory.
     */
    override fun get(): SetSelectedRelatedAccountTransactionUseCase = newInstance(
        repository = repository.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        // create and newInstance are static for Java callers; newInstance skips the providers and
        // takes dependencies that are already built.
        @JvmStatic
        fun create(
            repository: Provider<RelatedTransactionsRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = SetSelectedRelatedAccountTransactionUseCaseFactory(
            repository = repository,
            dispatcherProvider = dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            repository: RelatedTransactionsRepository,
            dispatcherProvider: DispatcherProvider
        ) = SetSelectedRelatedAccountTransactionUseCase(
            repository = repository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
