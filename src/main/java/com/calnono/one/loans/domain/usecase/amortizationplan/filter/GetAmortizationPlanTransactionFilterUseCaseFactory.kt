/*
 * Supplies GetAmortizationPlanTransactionFilterUseCase objects to dependency injection from a
 * FilterHolder Provider and a DispatcherProvider Provider. Calling get() resolves both Providers
 * and passes the results to provideInstance, which builds a new use case on every call. The
 * companion object offers create, which wraps the Providers in a factory, and provideInstance,
 * which builds from values already resolved.
 */
package com.calnono.one.loans.domain.usecase.amortizationplan.filter

import javax.inject.Provider
import dagger.internal.Factory
import app.filter4.FilterHolder
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetAmortizationPlanTransactionFilterUseCaseFactory(
    private val repository: Provider<FilterHolder>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetAmortizationPlanTransactionFilterUseCase> {

    override fun get(): GetAmortizationPlanTransactionFilterUseCase {
        // Both dependencies are resolved on each call, so any scoping is up to the Providers and
        // not this factory.
        return provideInstance(repository.get(), dispatcherProvider.get())
    }

    companion object Creator {

        @JvmStatic
        fun create(
            repository: Provider<FilterHolder>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetAmortizationPlanTransactionFilterUseCaseFactory {
            return GetAmortizationPlanTransactionFilterUseCaseFactory(
                repository, dispatcherProvider
            )
        }

        @JvmStatic
        fun provideInstance(
            repository: FilterHolder,
            dispatcherProvider: DispatcherProvider
        ): GetAmortizationPlanTransactionFilterUseCase {
            // The FilterHolder passed here is the one the use case reads the filter from.
            return GetAmortizationPlanTransactionFilterUseCase(
                repository, dispatcherProvider
            )
        }
    }
}
