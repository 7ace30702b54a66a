/*
 * Provides FetchBlikChecksParamsUseCase through dependency injection, holding providers for the
 * BLIK API service, the dispatcher provider and the customer context source. Resolution is
 * deferred: building the factory or calling create fetches nothing. Each get asks all three
 * providers and constructs a separate use case, and createUseCase reaches the same constructor
 * from plain instances.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class FetchBlikChecksParamsUseCaseFactory(
    private val blikRepository: Provider<BlikApiService>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val blikCustomerContextHandler: Provider<BlikCustomerContextProvider>
) : Factory<FetchBlikChecksParamsUseCase> {
    /**
     * Arguments follow the use case constructor by position: API service, then dispatcher
     * provider, then customer context provider. The three types differ, so any reordering would
     * not compile.
     */
    override fun get(): FetchBlikChecksParamsUseCase {
        return FetchBlikChecksParamsUseCase(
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
        ) = FetchBlikChecksParamsUseCaseFactory(
            blikRepository,
            dispatcherProvider,
            blikCustomerContextHandler
        )

        @JvmStatic
        fun createUseCase(
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider,
            blikCustomerContextHandler: BlikCustomerContextProvider
        ) = FetchBlikChecksParamsUseCase(
            blikRepository,
            dispatcherProvider,
            blikCustomerContextHandler
        )
    }
}
