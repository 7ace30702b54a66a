/*
 * Builds ChangeBlikLimitsUseCase objects through Dagger's Factory interface. The three Providers
 * are kept as fields and are not touched until get() runs. get() then takes one value from each
 * and passes them to newInstance, which calls the use case constructor. create builds the factory
 * from Providers, and newInstance builds the use case from ready values. All paths pass arguments
 * by position, so the order repository, dispatchers, customer context must match the constructor.
 */
package com.calnono.one.pl.blik.domain.usecase

import annotations.MethodMarker
import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class ChangeBlikLimitsUseCaseFactory(
    private val blikRepository: Provider<BlikApiService>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val blikCustomerContextHandler: Provider<BlikCustomerContextProvider>,
) : Factory<ChangeBlikLimitsUseCase> {
    /**
     * Each call asks every Provider once and builds a new use case. Whether the dependencies are
     * shared between use cases depends on how those Providers are bound.
     */
    override fun get(): ChangeBlikLimitsUseCase = newInstance(
        blikRepository.get(),
        dispatcherProvider.get(),
        blikCustomerContextHandler.get(),
    )

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            blikRepository: Provider<BlikApiService>,
            dispatcherProvider: Provider<DispatcherProvider>,
            blikCustomerContextHandler: Provider<BlikCustomerContextProvider>,
        ) = ChangeBlikLimitsUseCaseFactory(
            blikRepository, dispatcherProvider, blikCustomerContextHandler
        )

        @MethodMarker
        @JvmStatic
        fun newInstance(
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider,
            blikCustomerContextHandler: BlikCustomerContextProvider,
        ) = ChangeBlikLimitsUseCase(blikRepository, dispatcherProvider, blikCustomerContextHandler)
    }
}
