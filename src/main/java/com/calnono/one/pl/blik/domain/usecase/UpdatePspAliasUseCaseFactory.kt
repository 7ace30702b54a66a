/*
 * Produces UpdatePspAliasUseCase for a dependency graph from providers of the BLIK API service,
 * the dispatcher provider and the customer context source. The factory stores only these handles.
 * get resolves each one and constructs a new use case every time it runs. Creator's create wraps
 * the handles into a factory, and createUseCase skips them and calls the constructor with
 * instances.
 */
package com.calnono.one.pl.blik.domain.usecase

import app.blik.BlikApiService
import app.blik.BlikCustomerContextProvider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class UpdatePspAliasUseCaseFactory(
    private val blikRepository: Provider<BlikApiService>,
    private val dispatcherProvider: Provider<DispatcherProvider>,
    private val blikCustomerContextHandler: Provider<BlikCustomerContextProvider>
) : Factory<UpdatePspAliasUseCase> {
    override fun get(): UpdatePspAliasUseCase {
        return UpdatePspAliasUseCase(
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
        ) = UpdatePspAliasUseCaseFactory(
            blikRepository,
            dispatcherProvider,
            blikCustomerContextHandler
        )

        /**
         * Produces the same object get would, but from caller-held instances, so no provider
         * scoping applies to what is passed in.
         */
        @JvmStatic
        fun createUseCase(
            blikRepository: BlikApiService,
            dispatcherProvider: DispatcherProvider,
            blikCustomerContextHandler: BlikCustomerContextProvider
        ) = UpdatePspAliasUseCase(
            blikRepository,
            dispatcherProvider,
            blikCustomerContextHandler
        )
    }
}
