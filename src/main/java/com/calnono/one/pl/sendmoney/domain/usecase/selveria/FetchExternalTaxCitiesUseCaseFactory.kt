/*
 * Supplies FetchExternalTaxCitiesUseCase instances. The TaxPort and DispatcherProvider providers
 * are held unresolved, and get() reads both and passes them to newInstance, which constructs the
 * use case.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.port.TaxPort

/**
 * Holds only the two providers and can be built by the constructor or by create(). Each get() call
 * produces a separate use case.
 */
class FetchExternalTaxCitiesUseCaseFactory(
    private val selveRiaRepository: Provider<TaxPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchExternalTaxCitiesUseCase> {
    override fun get(): FetchExternalTaxCitiesUseCase = newInstance(
        selveRiaRepository = selveRiaRepository.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            selveRiaRepository: Provider<TaxPort>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FetchExternalTaxCitiesUseCaseFactory = FetchExternalTaxCitiesUseCaseFactory(
            selveRiaRepository = selveRiaRepository,
            dispatcherProvider = dispatcherProvider
        )

        // Takes resolved values, so callers that already hold a TaxPort and a DispatcherProvider
        // can skip the providers.
        @JvmStatic
        fun newInstance(
            selveRiaRepository: TaxPort,
            dispatcherProvider: DispatcherProvider
        ): FetchExternalTaxCitiesUseCase = FetchExternalTaxCitiesUseCase(
            selveRiaRepository = selveRiaRepository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
