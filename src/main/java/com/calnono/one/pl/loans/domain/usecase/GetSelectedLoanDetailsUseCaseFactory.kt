/*
 * Dagger Factory that builds a fresh GetSelectedLoanDetailsUseCase on every get() call. It
 * resolves a LoanRepository and a DispatcherProvider from its providers at that moment. newUseCase
 * constructs the use case directly from instances that are already resolved.
 */
package com.calnono.one.pl.loans.domain.usecase

import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.loan.repository.LoanRepository

class GetSelectedLoanDetailsUseCaseFactory(
    private val repository: Provider<LoanRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
) : Factory<GetSelectedLoanDetailsUseCase> {

    /**
     * No caching happens here, so two get() calls return two separate use case objects.
     */
    override fun get() =
        newUseCase(repository.get(), dispatcherProvider.get())

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(
            repository: Provider<LoanRepository>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ) = GetSelectedLoanDetailsUseCaseFactory(repository, dispatcherProvider)

        // Takes the same pair of dependencies as the payment schedule factory but builds the
        // details use case instead.
        @MethodMarker
        fun newUseCase(
            repository: LoanRepository,
            dispatcherProvider: DispatcherProvider,
        ) = GetSelectedLoanDetailsUseCase(
            repository = repository,
            dispatcherProvider = dispatcherProvider,
        )
    }
}
