/*
 * Dagger factory for CloseLoansHomeNextEuriborReviewMessageUseCase, which needs a LoansRepository
 * and a DispatcherProvider. get() resolves both Providers on each call and hands them to
 * newInstance. create only stores the Providers in a new factory without resolving them.
 */
package com.calnono.one.loans.domain.usecase.home

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import loans2.LoansRepository
import javax.inject.Provider

public class CloseLoansHomeNextEuriborReviewMessageUseCaseFactory(
    private val loansRepository: Provider<LoansRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<CloseLoansHomeNextEuriborReviewMessageUseCase> {
    public override fun get(): CloseLoansHomeNextEuriborReviewMessageUseCase {
        return newInstance(loansRepository = loansRepository.get(), dispatcherProvider =
                dispatcherProvider.get())
    }

    public companion object {
        @JvmStatic
        public fun newInstance(loansRepository: LoansRepository,
                dispatcherProvider: DispatcherProvider):
                CloseLoansHomeNextEuriborReviewMessageUseCase =
                CloseLoansHomeNextEuriborReviewMessageUseCase(loansRepository, dispatcherProvider)

        /**
         * The Providers stay unresolved here, so nothing is fetched from them until get() runs.
         * newInstance passes its arguments by position, so their order must match the use case
         * constructor.
         */
        @JvmStatic
        public fun create(loansRepository: Provider<LoansRepository>,
                dispatcherProvider: Provider<DispatcherProvider>):
                CloseLoansHomeNextEuriborReviewMessageUseCaseFactory =
                CloseLoansHomeNextEuriborReviewMessageUseCaseFactory(loansRepository,
                dispatcherProvider)
    }
}
