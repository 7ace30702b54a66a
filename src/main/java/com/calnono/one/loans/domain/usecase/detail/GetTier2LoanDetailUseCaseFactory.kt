/*
 * Supplies GetTier2LoanDetailUseCase instances to Dagger. The factory keeps providers for the
 * repository and dispatcher provider and resolves them only inside get, so nothing is looked up
 * when the factory itself is built.
 */
package com.calnono.one.loans.domain.usecase.detail

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import loans2.LoansRepository

class GetTier2LoanDetailUseCaseFactory(
    private val repository: Provider<LoansRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetTier2LoanDetailUseCase> {
    /**
     * Resolves both providers on every call and passes the values to newInstance, so construction
     * logic lives in one place.
     */
    override fun get(): GetTier2LoanDetailUseCase = newInstance(repository.get(), dispatcherProvider.get())

    companion object {
        // Wraps the providers as given without resolving them.
        @JvmStatic
        fun create(
            repository: Provider<LoansRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = GetTier2LoanDetailUseCaseFactory(repository, dispatcherProvider)

        // Builds the use case from already resolved dependencies; get routes through this path
        // too.
        @JvmStatic
        fun newInstance(
            repository: LoansRepository, dispatcherProvider: DispatcherProvider
        ) = GetTier2LoanDetailUseCase(repository, dispatcherProvider)
    }
}
