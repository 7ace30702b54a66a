/*
 * Supplies ConfirmSelveRiaUseCase instances for injection. create() or the constructor stores a
 * TaxPort provider and a DispatcherProvider provider. get() pulls one value from each and hands
 * both to newInstance, which calls the use case constructor. Nothing is cached, so each get()
 * builds a new use case.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.port.TaxPort

/**
 * Dagger factory for ConfirmSelveRiaUseCase. It holds the providers unresolved until get() is
 * called.
 */
class ConfirmSelveRiaUseCaseFactory(
    private val selveRiaRepository: Provider<TaxPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ConfirmSelveRiaUseCase> {
    /**
     * Resolves both providers on every call, so whatever scoping those providers apply decides
     * whether the dependencies are shared.
     */
    override fun get(): ConfirmSelveRiaUseCase = newInstance(
        selveRiaRepository = selveRiaRepository.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            selveRiaRepository: Provider<TaxPort>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): ConfirmSelveRiaUseCaseFactory = ConfirmSelveRiaUseCaseFactory(
            selveRiaRepository = selveRiaRepository,
            dispatcherProvider = dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            selveRiaRepository: TaxPort,
            dispatcherProvider: DispatcherProvider
        ): ConfirmSelveRiaUseCase = ConfirmSelveRiaUseCase(
            selveRiaRepository = selveRiaRepository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
