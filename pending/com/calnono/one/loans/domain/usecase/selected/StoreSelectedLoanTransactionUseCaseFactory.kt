package com.calnono.one.loans.domain.usecase.selected

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import contract.SelectedLoanTransactionRepository

/**
 * Returns a new StoreSelectedLoanTransactionUseCase per get() call. Dependencies are resolved at
 * that point, never at construction.
 */
class StoreSelectedLoanTransactionUseCaseFactory(
    private val repository: L20.a_2<SelectedLoanTransactionRepository>,
    private val dispatcher: L20.a_2<DispatcherProvider>
) : aW.e_2<StoreSelectedLoanTransactionUseCase> {

    override fun get(): StoreSelectedLoanTransactionUseCase {
        return provideStoreSelectedLoanTransactionUseCase(repository = repository.get(), dispatcher = dispatcher.get())
    }

    companion object {
        @JvmStatic
        fun create(repository: L20.a_2<SelectedLoanTransactionRepository>, dispatcher: L20.a_2<DispatcherProvider>): StoreSelectedLoanTransactionUseCaseFactory {
            return StoreSelectedLoanTransactionUseCaseFactory(repository = repository, dispatcher = dispatcher)
        }

        /**
         * This is the direct construction path used by get(). JvmStatic makes it callable as a
         * static method from Java.
         */
        @JvmStatic
        fun provideStoreSelectedLoanTransactionUseCase(repository: SelectedLoanTransactionRepository, dispatcher: DispatcherProvider): StoreSelectedLoanTransactionUseCase {
            return StoreSelectedLoanTransactionUseCase(repository, dispatcher)
        }
    }
}
