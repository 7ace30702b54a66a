/*
 * Dagger factory for GetSelectedLoanUseCase. It holds providers of a LoansRepository and a
 * DispatcherProvider. get() resolves both and hands them to the static provide method, which
 * builds the use case. create() is the static way to build the factory itself.
 */
package com.calnono.one.loans.domain.usecase.selected

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import loans2.LoansRepository

class GetSelectedLoanUseCaseFactory(
    private val repository: javax.inject.Provider<LoansRepository>,
    private val dispatcher: javax.inject.Provider<DispatcherProvider>
) : dagger.internal.Factory<GetSelectedLoanUseCase> {

    /**
     * Each call resolves the providers again. What comes back depends on how those providers are
     * scoped.
     */
    override fun get(): GetSelectedLoanUseCase {
        return provideGetSelectedLoanUseCase(repository = repository.get(), dispatcher = dispatcher.get())
    }

    companion object {
        @JvmStatic
        fun create(repository: javax.inject.Provider<LoansRepository>, dispatcher: javax.inject.Provider<DispatcherProvider>): GetSelectedLoanUseCaseFactory {
            return GetSelectedLoanUseCaseFactory(repository = repository, dispatcher = dispatcher)
        }

        /**
         * This is the constructor path shared by get(). Call it directly when the instances are
         * already resolved.
         */
        @JvmStatic
        fun provideGetSelectedLoanUseCase(repository: LoansRepository, dispatcher: DispatcherProvider): GetSelectedLoanUseCase {
            return GetSelectedLoanUseCase(repository, dispatcher)
        }
    }
}
