/*
 * Dagger factory that keeps providers for the aliased repository and a DispatcherProvider. It
 * resolves them lazily in get() and routes through the static provide method to build
 * StoreSelectedLoanTransactionUseCase. The static create() builds the factory from the same two
 * providers.
 */
package com.calnono.one.loans.domain.usecase.selected

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import model.contract.ContractK as SelectedLoanTransactionRepository

class StoreSelectedLoanTransactionUseCaseFactory(
    private val repository: javax.inject.Provider<SelectedLoanTransactionRepository>,
    private val dispatcher: javax.inject.Provider<DispatcherProvider>
) : dagger.internal.Factory<StoreSelectedLoanTransactionUseCase> {

    /**
     * The providers are resolved only here, so the factory can be constructed before either
     * dependency is available.
     */
    override fun get(): StoreSelectedLoanTransactionUseCase {
        return provideStoreSelectedLoanTransactionUseCase(repository = repository.get(), dispatcher = dispatcher.get())
    }

    companion object {
        @JvmStatic
        fun create(repository: javax.inject.Provider<SelectedLoanTransactionRepository>, dispatcher: javax.inject.Provider<DispatcherProvider>): StoreSelectedLoanTransactionUseCaseFactory {
            return StoreSelectedLoanTransactionUseCaseFactory(repository = repository, dispatcher = dispatcher)
        }

        /**
         * This takes resolved instances and calls the use case constructor in parameter order: the
         * repository first, then the dispatcher.
         */
        @JvmStatic
        fun provideStoreSelectedLoanTransactionUseCase(repository: SelectedLoanTransactionRepository, dispatcher: DispatcherProvider): StoreSelectedLoanTransactionUseCase {
            return StoreSelectedLoanTransactionUseCase(repository, dispatcher)
        }
    }
}
