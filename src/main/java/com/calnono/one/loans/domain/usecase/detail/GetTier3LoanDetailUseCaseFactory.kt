/*
 * Supplies GetTier3LoanDetailUseCase instances to Dagger. Dependency lookup is deferred to get,
 * which resolves both providers and delegates to newInstance.
 */
package com.calnono.one.loans.domain.usecase.detail

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import loans2.LoansRepository

class GetTier3LoanDetailUseCaseFactory(
    private val repository: Provider<LoansRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetTier3LoanDetailUseCase> {
    /**
     * The return type is inferred from newInstance, and both providers are queried again on every
     * call.
     */
    override fun get() = newInstance(repository.get(), dispatcherProvider.get())

    companion object {
        // Stores the providers unresolved.
        @JvmStatic
        fun create(
            repository: Provider<LoansRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = GetTier3LoanDetailUseCaseFactory(repository, dispatcherProvider)

        // Direct constructor path shared by get and by callers that already hold concrete
        // dependencies.
        @JvmStatic
        fun newInstance(
            repository: LoansRepository,
            dispatcherProvider: DispatcherProvider
        ) = GetTier3LoanDetailUseCase(repository, dispatcherProvider)
    }
}
