package com.calnono.one.loans.domain.usecase.selected

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import contract.SelectedLoanRepository

/**
 * Every get() returns a fresh StoreSelectedLoanUseCase built from newly resolved repository and
 * dispatcher values.
 */
class StoreSelectedLoanUseCaseFactory(
    private val repository: L20.a_2<SelectedLoanRepository>,
    private val dispatcher: L20.a_2<DispatcherProvider>
) : aW.e_2<StoreSelectedLoanUseCase> {

    override fun get(): StoreSelectedLoanUseCase {
        return provideStoreSelectedLoanUseCase(repository = repository.get(), dispatcher = dispatcher.get())
    }

    companion object {
        /**
         * JvmStatic exposes create to Java as a static method. It does not resolve either
         * dependency.
         */
        @JvmStatic
        fun create(repository: L20.a_2<SelectedLoanRepository>, dispatcher: L20.a_2<DispatcherProvider>): StoreSelectedLoanUseCaseFactory {
            return StoreSelectedLoanUseCaseFactory(repository = repository, dispatcher = dispatcher)
        }

        @JvmStatic
        fun provideStoreSelectedLoanUseCase(repository: SelectedLoanRepository, dispatcher: DispatcherProvider): StoreSelectedLoanUseCase {
            return StoreSelectedLoanUseCase(repository, dispatcher)
        }
    }
}
