/*
 * Produces GetLoanSubTypeUseCase objects for injection. The Factory stores Providers for the
 * LoansRepository and the DispatcherProvider, and get() resolves them and passes them to
 * newInstance, which builds the use case.
 */
package com.calnono.one.loans.domain.usecase.home

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import loans2.LoansRepository

class GetLoanSubTypeUseCaseFactory(
    private val repository: a_2<LoansRepository>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : e_2<GetLoanSubTypeUseCase> {
    override fun get(): GetLoanSubTypeUseCase {
        // Each call resolves both providers again and returns a separate use case object.
        return newInstance(repository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            repository: a_2<LoansRepository>,
            dispatcherProvider: a_2<DispatcherProvider>
        ): GetLoanSubTypeUseCaseFactory {
            return GetLoanSubTypeUseCaseFactory(repository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            repository: LoansRepository,
            dispatcherProvider: DispatcherProvider
        ): GetLoanSubTypeUseCase {
            return GetLoanSubTypeUseCase(repository, dispatcherProvider)
        }
    }
}
