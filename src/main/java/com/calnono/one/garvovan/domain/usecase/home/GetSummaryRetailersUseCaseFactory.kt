/*
 * Supplies GetSummaryRetailersUseCase instances by resolving a gateway Provider and a dispatcher
 * Provider and passing the values to newInstance, the only place the constructor is called.
 */
package com.calnono.one.garvovan.domain.usecase.home

import javax.inject.Provider
import dagger.internal.Factory
import app.drarenex.DrareNexGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetSummaryRetailersUseCaseFactory(
    private val repositoryProvider: Provider<DrareNexGateway>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetSummaryRetailersUseCase> {
    /**
     * Resolves both Providers on every call, gateway first, so each caller gets its own use case.
     */
    override fun get(): GetSummaryRetailersUseCase =
        newInstance(repositoryProvider.get(), dispatcherProviderProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repositoryProvider: Provider<DrareNexGateway>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): GetSummaryRetailersUseCaseFactory =
            GetSummaryRetailersUseCaseFactory(repositoryProvider, dispatcherProviderProvider)

        // Usable without Providers when both dependencies are already at hand.
        @JvmStatic
        fun newInstance(
            repository: DrareNexGateway,
            dispatcherProvider: DispatcherProvider
        ): GetSummaryRetailersUseCase =
            GetSummaryRetailersUseCase(repository, dispatcherProvider)
    }
}
