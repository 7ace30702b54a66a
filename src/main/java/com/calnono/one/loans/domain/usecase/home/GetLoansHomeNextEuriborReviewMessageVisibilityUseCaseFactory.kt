/*
 * Creates GetLoansHomeNextEuriborReviewMessageVisibilityUseCase objects through the Factory
 * interface. create() stores Providers for the LoansRepository and the DispatcherProvider. get()
 * resolves them, and newInstance forwards the resolved values to the use case constructor.
 */
package com.calnono.one.loans.domain.usecase.home

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import loans2.LoansRepository

class GetLoansHomeNextEuriborReviewMessageVisibilityUseCaseFactory(
    private val loansRepository: a_2<LoansRepository>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : e_2<GetLoansHomeNextEuriborReviewMessageVisibilityUseCase> {
    override fun get(): GetLoansHomeNextEuriborReviewMessageVisibilityUseCase {
        // Each call resolves both providers again and returns a separate use case object.
        return newInstance(loansRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            loansRepository: a_2<LoansRepository>,
            dispatcherProvider: a_2<DispatcherProvider>
        ): GetLoansHomeNextEuriborReviewMessageVisibilityUseCaseFactory {
            return GetLoansHomeNextEuriborReviewMessageVisibilityUseCaseFactory(
                loansRepository,
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(
            loansRepository: LoansRepository,
            dispatcherProvider: DispatcherProvider
        ): GetLoansHomeNextEuriborReviewMessageVisibilityUseCase {
            // Arguments are passed positionally in the same order the use case constructor
            // declares them.
            return GetLoansHomeNextEuriborReviewMessageVisibilityUseCase(
                loansRepository,
                dispatcherProvider
            )
        }
    }
}
