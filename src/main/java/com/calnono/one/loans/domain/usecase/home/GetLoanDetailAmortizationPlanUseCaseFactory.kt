/*
 * Builds GetLoanDetailAmortizationPlanUseCase objects for dependency injection. The Factory keeps
 * one Provider for the LoansRepository and one for the DispatcherProvider, and every get() call
 * resolves both and passes them to newInstance.
 */
package com.calnono.one.loans.domain.usecase.home

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import loans2.LoansRepository

class GetLoanDetailAmortizationPlanUseCaseFactory(
    private val loansRepository: a_2<LoansRepository>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : e_2<GetLoanDetailAmortizationPlanUseCase> {
    override fun get(): GetLoanDetailAmortizationPlanUseCase {
        // Both providers are asked again on each call and a new use case is built each time, so
        // whether dependencies are shared depends on how the providers are bound.
        return newInstance(loansRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            loansRepository: a_2<LoansRepository>,
            dispatcherProvider: a_2<DispatcherProvider>
        ): GetLoanDetailAmortizationPlanUseCaseFactory {
            return GetLoanDetailAmortizationPlanUseCaseFactory(loansRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            loansRepository: LoansRepository,
            dispatcherProvider: DispatcherProvider
        ): GetLoanDetailAmortizationPlanUseCase {
            return GetLoanDetailAmortizationPlanUseCase(loansRepository, dispatcherProvider)
        }
    }
}
