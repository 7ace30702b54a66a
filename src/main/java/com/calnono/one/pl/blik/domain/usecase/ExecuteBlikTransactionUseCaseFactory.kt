/*
 * Dagger factory for ExecuteBlikTransactionUseCase that holds providers for the API service, the
 * dispatcher source and the customer context handler. Callers run createFactory once to wrap the
 * providers, then call get for each request. Each get resolves all three providers and hands them
 * to newUseCase.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class ExecuteBlikTransactionUseCaseFactory(
    private val blikRepository: Provider<BlikApiService>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val blikCustomerContextHandler: Provider<BlikCustomerContextProvider>
) : Factory<ExecuteBlikTransactionUseCase> {
    /**
     * Providers are read when get runs, not at construction, so each call returns a new use case
     * built from whatever the providers yield at that moment.
     */
    override fun get() = newUseCase(
        blikRepository.get(),
        dispatcherProvider.get(),
        blikCustomerContextHandler.get()
    )

    companion object {
        @JvmStatic
        fun createFactory(
            blikRepository: Provider<BlikApiService>,
            dispatcherProvider: Provider<DispatcherProvider>,
            blikCustomerContextHandler: Provider<BlikCustomerContextProvider>
        ) = ExecuteBlikTransactionUseCaseFactory(
            blikRepository,
            dispatcherProvider,
            blikCustomerContextHandler
        )

        @JvmStatic
        fun newUseCase(
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider,
            blikCustomerContextHandler: BlikCustomerContextProvider
        ) = ExecuteBlikTransactionUseCase(blikRepository, dispatcherProvider, blikCustomerContextHandler)
    }
}
