/*
 * Supplies GetSelectedNewLoanDetailUseCase objects through the Factory interface. It keeps
 * Providers for the LoansRepository and the DispatcherProvider. get() resolves both and calls
 * newInstance, and create() wraps the providers without resolving them.
 */
package com.calnono.one.loans.domain.usecase.newdetail

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import loans2.LoansRepository

class GetSelectedNewLoanDetailUseCaseFactory(
    private val repository: a_2<LoansRepository>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : e_2<GetSelectedNewLoanDetailUseCase> {
    override fun get(): GetSelectedNewLoanDetailUseCase {
        // Each call resolves both providers again and returns a new use case.
        return newInstance(repository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            repository: a_2<LoansRepository>,
            dispatcherProvider: a_2<DispatcherProvider>
        ): GetSelectedNewLoanDetailUseCaseFactory {
            return GetSelectedNewLoanDetailUseCaseFactory(repository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            repository: LoansRepository,
            dispatcherProvider: DispatcherProvider
        ): GetSelectedNewLoanDetailUseCase {
            return GetSelectedNewLoanDetailUseCase(repository, dispatcherProvider)
        }
    }
}
