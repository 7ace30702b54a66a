/*
 * Produces CancelBlikTransactionUseCase for injection from providers of the BLIK API service, the
 * dispatcher provider and the customer context source. No provider is touched when the factory is
 * built. get resolves all three and constructs a new use case on each call, while create and
 * createUseCase give static entry points for building the factory or the use case.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class CancelBlikTransactionUseCaseFactory(
    private val blikRepository: Provider<BlikApiService>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val blikCustomerContextHandler: Provider<BlikCustomerContextProvider>
) : Factory<CancelBlikTransactionUseCase> {
    override fun get(): CancelBlikTransactionUseCase {
        return CancelBlikTransactionUseCase(
            blikRepository.get(),
            dispatcherProvider.get(),
            blikCustomerContextHandler.get()
        )
    }

    companion object Creator {
        @JvmStatic
        fun create(
            blikRepository: Provider<BlikApiService>,
            dispatcherProvider: Provider<DispatcherProvider>,
            blikCustomerContextHandler: Provider<BlikCustomerContextProvider>
        ) = CancelBlikTransactionUseCaseFactory(
            blikRepository,
            dispatcherProvider,
            blikCustomerContextHandler
        )

        /**
         * Takes instances rather than providers, so no Provider.get call happens here and the
         * caller supplies whatever objects the use case will hold.
         */
        @JvmStatic
        fun createUseCase(
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider,
            blikCustomerContextHandler: BlikCustomerContextProvider
        ) = CancelBlikTransactionUseCase(
            blikRepository,
            dispatcherProvider,
            blikCustomerContextHandler
        )
    }
}
