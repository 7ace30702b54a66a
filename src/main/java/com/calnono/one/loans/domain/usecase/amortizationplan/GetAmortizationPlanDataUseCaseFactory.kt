/*
 * Supplies GetAmortizationPlanDataUseCase to dependency injection. get() resolves each Provider on
 * every call and passes the results to createUseCase, so every call builds a new use case with
 * freshly obtained dependencies.
 */
package com.calnono.one.loans.domain.usecase.amortizationplan

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.filter4.FilterHolder
import javax.inject.Provider
import loans2.LoansRepository

class GetAmortizationPlanDataUseCaseFactory(
    private val repository: Provider<LoansRepository>,
    private val filterRepository: Provider<FilterHolder>,
    private val dispatcherProvider: Provider<DispatcherProvider>
): Factory<GetAmortizationPlanDataUseCase> {

    override fun get(): GetAmortizationPlanDataUseCase =
        createUseCase(
            repository.get(),
            filterRepository.get(),
            dispatcherProvider.get()
        )

    companion object {
        // Wraps the providers without resolving them; the dependencies are obtained only when
        // get() runs.
        @JvmStatic
        fun createFactory(
            repository: Provider<LoansRepository>,
            filterRepository: Provider<FilterHolder>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetAmortizationPlanDataUseCaseFactory =
            GetAmortizationPlanDataUseCaseFactory(
                repository,
                filterRepository,
                dispatcherProvider
            )

        // Builds the use case from already-resolved dependencies, and get() relies on it for its
        // result.
        @JvmStatic
        fun createUseCase(
            repository: LoansRepository,
            filterRepository: FilterHolder,
            dispatcherProvider: DispatcherProvider
        ): GetAmortizationPlanDataUseCase =
            GetAmortizationPlanDataUseCase(
                repository,
                filterRepository,
                dispatcherProvider
            )
    }
}
