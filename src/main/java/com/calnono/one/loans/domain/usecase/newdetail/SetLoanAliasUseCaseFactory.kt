/*
 * Builds SetLoanAliasUseCase through the Dagger Factory contract: get() resolves the injected
 * LoansRepository and DispatcherProvider providers and hands them to createUseCase. The static
 * create and createUseCase let callers build either the factory from providers or the use case
 * from resolved dependencies.
 */
package com.calnono.one.loans.domain.usecase.newdetail

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import loans2.LoansRepository

class SetLoanAliasUseCaseFactory(
    private val repository: a_2<LoansRepository>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : e_2<SetLoanAliasUseCase> {
    companion object Creator {
        @JvmStatic
        fun createUseCase(
            repository: LoansRepository,
            dispatcherProvider: DispatcherProvider
        ): SetLoanAliasUseCase = SetLoanAliasUseCase(repository, dispatcherProvider)

        @JvmStatic
        fun create(
            repository: a_2<LoansRepository>,
            dispatcherProvider: a_2<DispatcherProvider>
        ): SetLoanAliasUseCaseFactory = SetLoanAliasUseCaseFactory(repository, dispatcherProvider)
    }

    /**
     * Each call resolves both providers again and returns a new use case.
     */
    override fun get(): SetLoanAliasUseCase = createUseCase(repository.get(), dispatcherProvider.get())
}
