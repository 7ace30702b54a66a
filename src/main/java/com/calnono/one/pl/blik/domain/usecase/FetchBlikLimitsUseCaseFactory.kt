/*
 * Supplies FetchBlikLimitsUseCase. get() asks the repository, dispatcher and customer context
 * Providers for values and passes them through newInstance to the constructor. create builds the
 * factory from Providers, and newInstance builds the use case from ready values. The order of the
 * three parameters matches across all of them.
 */
package com.calnono.one.pl.blik.domain.usecase

import annotations.MethodMarker
import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class FetchBlikLimitsUseCaseFactory(
    private val blikRepository: Provider<BlikApiService>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val blikCustomerContextHandler: Provider<BlikCustomerContextProvider>,
) : Factory<FetchBlikLimitsUseCase> {
    /**
     * One value from each Provider per call, and a new use case each time; nothing is cached.
     */
    override fun get(): FetchBlikLimitsUseCase = newInstance(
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
        ) = FetchBlikLimitsUseCaseFactory(
            blikRepository,
            dispatcherProvider,
            blikCustomerContextHandler,
        )

        @MethodMarker
        @JvmStatic
        fun newInstance(
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider,
            blikCustomerContextHandler: BlikCustomerContextProvider,
        ) = FetchBlikLimitsUseCase(blikRepository, dispatcherProvider, blikCustomerContextHandler)
    }
}
