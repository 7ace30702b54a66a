/*
 * Supplies UnregisterPspAliasUseCase to injection, deferring three dependencies behind Providers:
 * the BLIK API service, the dispatcher provider and the customer context source. get resolves the
 * three in that order and hands them to a new use case on each call. The static create returns a
 * factory without resolving anything, while createUseCase builds the use case from ready
 * instances.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class UnregisterPspAliasUseCaseFactory(
    private val blikRepository: Provider<BlikApiService>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val blikCustomerContextHandler: Provider<BlikCustomerContextProvider>
) : Factory<UnregisterPspAliasUseCase> {
    /**
     * Nothing is cached between calls, so two get calls give two distinct use case objects even
     * when the providers return the same dependencies.
     */
    override fun get(): UnregisterPspAliasUseCase {
        return UnregisterPspAliasUseCase(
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
        ) = UnregisterPspAliasUseCaseFactory(
            blikRepository,
            dispatcherProvider,
            blikCustomerContextHandler
        )

        @JvmStatic
        fun createUseCase(
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider,
            blikCustomerContextHandler: BlikCustomerContextProvider
        ) = UnregisterPspAliasUseCase(
            blikRepository,
            dispatcherProvider,
            blikCustomerContextHandler
        )
    }
}
