/*
 * Creates FetchBlikInfoUseCase from a repository, the dispatchers and the customer context
 * provider, which are held as Providers. get() resolves them only when called and forwards them,
 * in that order, to newInstance, the single caller of the constructor. create builds the factory
 * itself from the same three Providers.
 */
package com.calnono.one.pl.blik.domain.usecase

import annotations.MethodMarker
import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class FetchBlikInfoUseCaseFactory(
    private val blikRepository: Provider<BlikApiService>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val blikCustomerContextHandler: Provider<BlikCustomerContextProvider>,
) : Factory<FetchBlikInfoUseCase> {
    /**
     * The Providers are resolved at call time, so building the factory resolves nothing. Each call
     * builds a separate use case.
     */
    override fun get(): FetchBlikInfoUseCase = newInstance(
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
        ) = FetchBlikInfoUseCaseFactory(
            blikRepository, dispatcherProvider, blikCustomerContextHandler
        )

        @MethodMarker
        @JvmStatic
        fun newInstance(
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider,
            blikCustomerContextHandler: BlikCustomerContextProvider,
        ) = FetchBlikInfoUseCase(
            blikRepository,
            dispatcherProvider,
            blikCustomerContextHandler,
        )
    }
}
