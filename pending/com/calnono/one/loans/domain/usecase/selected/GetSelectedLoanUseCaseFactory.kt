package com.calnono.one.loans.domain.usecase.selected

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import loans2.LoansRepository

/**
 * Returns a fresh GetSelectedLoanUseCase per get(). LoansRepository and DispatcherProvider are
 * fetched on each call, not held as resolved values.
 */
class GetSelectedLoanUseCaseFactory(
    private val repository: L20.a_2<LoansRepository>,
    private val dispatcher: L20.a_2<DispatcherProvider>
) : aW.e_2<GetSelectedLoanUseCase> {

    override fun get(): GetSelectedLoanUseCase {
        return provideGetSelectedLoanUseCase(repository = repository.get(), dispatcher = dispatcher.get())
    }

    companion object {
        @JvmStatic
        fun create(repository: L20.a_2<LoansRepository>, dispatcher: L20.a_2<DispatcherProvider>): GetSelectedLoanUseCaseFactory {
            return GetSelectedLoanUseCaseFactory(repository = repository, dispatcher = dispatcher)
        }

        /**
         * JvmStatic makes this callable from Java without the Companion qualifier.
         */
        @JvmStatic
        fun provideGetSelectedLoanUseCase(repository: LoansRepository, dispatcher: DispatcherProvider): GetSelectedLoanUseCase {
            return GetSelectedLoanUseCase(repository, dispatcher)
        }
    }
}
