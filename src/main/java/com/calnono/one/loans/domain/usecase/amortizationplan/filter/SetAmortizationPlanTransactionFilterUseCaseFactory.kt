/*
 * Supplies SetAmortizationPlanTransactionFilterUseCase objects to dependency injection from
 * Providers of a FilterHolder and a DispatcherProvider. get() resolves both Providers at call time
 * and hands them to provideInstance, which returns a new use case on every call. The companion
 * offers create to wrap Providers in a factory, and provideInstance to build from resolved values
 * without Providers.
 */
package com.calnono.one.loans.domain.usecase.amortizationplan.filter

import javax.inject.Provider
import dagger.internal.Factory
import app.filter4.FilterHolder
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class SetAmortizationPlanTransactionFilterUseCaseFactory(
    private val filterRepository: Provider<FilterHolder>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<SetAmortizationPlanTransactionFilterUseCase> {

    override fun get(): SetAmortizationPlanTransactionFilterUseCase {
        // Nothing is cached here. Whether a FilterHolder instance is reused across calls depends
        // only on the Provider's scoping.
        return provideInstance(filterRepository.get(), dispatcherProvider.get())
    }

    companion object Creator {

        @JvmStatic
        fun create(
            filterRepository: Provider<FilterHolder>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): SetAmortizationPlanTransactionFilterUseCaseFactory {
            return SetAmortizationPlanTransactionFilterUseCaseFactory(
                filterRepository, dispatcherProvider
            )
        }

        @JvmStatic
        fun provideInstance(
            filterRepository: FilterHolder,
            dispatcherProvider: DispatcherProvider
        ): SetAmortizationPlanTransactionFilterUseCase {
            // The filterRepository passed here is where setFilter writes. Reading it back requires
            // the get use case to receive the same FilterHolder.
            return SetAmortizationPlanTransactionFilterUseCase(
                filterRepository, dispatcherProvider
            )
        }
    }
}
