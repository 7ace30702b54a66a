/*
 * Factory for StoreSelectedLoanUseCase. It holds a SelectedLoanRepository provider and a
 * DispatcherProvider provider. get() resolves both, then builds the use case through the static
 * provide method.
 */
package com.calnono.one.loans.domain.usecase.selected

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import loan.SelectedLoanRepository

class StoreSelectedLoanUseCaseFactory(
    private val repository: javax.inject.Provider<SelectedLoanRepository>,
    private val dispatcher: javax.inject.Provider<DispatcherProvider>
) : dagger.internal.Factory<StoreSelectedLoanUseCase> {

    /**
     * Each call looks up both providers again before building a use case.
     */
    override fun get(): StoreSelectedLoanUseCase {
        return provideStoreSelectedLoanUseCase(repository = repository.get(), dispatcher = dispatcher.get())
    }

    companion object {
        @JvmStatic
        fun create(repository: javax.inject.Provider<SelectedLoanRepository>, dispatcher: javax.inject.Provider<DispatcherProvider>): StoreSelectedLoanUseCaseFactory {
            return StoreSelectedLoanUseCaseFactory(repository = repository, dispatcher = dispatcher)
        }

        /**
         * get() and any direct caller share this construction path. It needs resolved instances,
         * not providers.
         */
        @JvmStatic
        fun provideStoreSelectedLoanUseCase(repository: SelectedLoanRepository, dispatcher: DispatcherProvider): StoreSelectedLoanUseCase {
            return StoreSelectedLoanUseCase(repository, dispatcher)
        }
    }
}
