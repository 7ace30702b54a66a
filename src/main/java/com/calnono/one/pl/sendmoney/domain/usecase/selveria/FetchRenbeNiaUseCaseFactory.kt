/*
 * Supplies FetchRenbeNiaUseCase instances. get() takes a TaxPort and a DispatcherProvider from the
 * stored providers and hands them to newInstance, which calls the use case constructor. The
 * factory keeps nothing else, so every get() gives a new use case.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.port.TaxPort

/**
 * Dagger factory for FetchRenbeNiaUseCase, with the tax port and dispatcher behind
 * providers.
 */
class FetchRenbeNiaUseCaseFactory(
    private val selveRiaRepository: Provider<TaxPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchRenbeNiaUseCase> {
    override fun get(): FetchRenbeNiaUseCase = newInstance(
        selveRiaRepository = selveRiaRepository.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        // Wraps the providers without calling them, so building the factory never resolves the tax
        // port.
        @JvmStatic
        fun create(
            selveRiaRepository: Provider<TaxPort>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FetchRenbeNiaUseCaseFactory = FetchRenbeNiaUseCaseFactory(
            selveRiaRepository = selveRiaRepository,
            dispatcherProvider = dispatcherProvider
        )

        // Used by get(), and callable directly when the dependencies are already at hand.
        @JvmStatic
        fun newInstance(
            selveRiaRepository: TaxPort,
            dispatcherProvider: DispatcherProvider
        ): FetchRenbeNiaUseCase = FetchRenbeNiaUseCase(
            selveRiaRepository = selveRiaRepository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
