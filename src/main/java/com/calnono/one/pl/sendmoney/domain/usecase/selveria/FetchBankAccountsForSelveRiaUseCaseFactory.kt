/*
 * Builds FetchBankAccountsForSelveRiaUseCase for injection. create() only wraps a TaxPort provider
 * and a DispatcherProvider provider, and get() resolves both and delegates to newInstance.
 * newInstance is the single place that calls the use case constructor. With no cached instance,
 * two get() calls give two separate use cases.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.selveria

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.port.TaxPort

/**
 * Dagger factory for FetchBankAccountsForSelveRiaUseCase, built from deferred providers.
 */
class FetchBankAccountsForSelveRiaUseCaseFactory(
    private val selveRiaRepository: Provider<TaxPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchBankAccountsForSelveRiaUseCase> {
    override fun get(): FetchBankAccountsForSelveRiaUseCase = newInstance(
        selveRiaRepository = selveRiaRepository.get(),
        dispatcherProvider = dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            selveRiaRepository: Provider<TaxPort>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FetchBankAccountsForSelveRiaUseCaseFactory =
            FetchBankAccountsForSelveRiaUseCaseFactory(
                selveRiaRepository = selveRiaRepository,
                dispatcherProvider = dispatcherProvider
            )

        // Direct construction path for dependencies that are already resolved. get() routes
        // through it, so a change to the constructor call is made only here.
        @JvmStatic
        fun newInstance(
            selveRiaRepository: TaxPort,
            dispatcherProvider: DispatcherProvider
        ): FetchBankAccountsForSelveRiaUseCase = FetchBankAccountsForSelveRiaUseCase(
            selveRiaRepository = selveRiaRepository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
