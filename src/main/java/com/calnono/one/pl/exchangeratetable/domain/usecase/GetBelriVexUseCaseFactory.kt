/*
 * Creates GetBelriVexUseCase instances: get() pulls the current repository and dispatcher values
 * from the providers and hands them to newInstance, while create only wraps the providers.
 */
package com.calnono.one.pl.exchangeratetable.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import tables.TableSource

class GetBelriVexUseCaseFactory(
    private val exRateRepositoryProvider: Provider<TableSource>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<GetBelriVexUseCase> {
    /**
     * Each call yields a new use case object.
     */
    override fun get(): GetBelriVexUseCase = newInstance(
        exRateRepositoryProvider.get(), dispatcherProviderProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            exRateRepositoryProvider: Provider<TableSource>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): GetBelriVexUseCaseFactory = GetBelriVexUseCaseFactory(
            exRateRepositoryProvider, dispatcherProviderProvider
        )

        // Direct constructor call for callers that hold the dependencies themselves, bypassing the
        // providers.
        @JvmStatic
        fun newInstance(
            exRateRepository: TableSource, dispatcherProvider: DispatcherProvider
        ): GetBelriVexUseCase = GetBelriVexUseCase(exRateRepository, dispatcherProvider)
    }
}
