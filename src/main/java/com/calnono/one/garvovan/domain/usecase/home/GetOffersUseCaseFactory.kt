/*
 * Builds GetOffersUseCase instances, whose flow fetches one Offer per collection, from a gateway
 * Provider and a dispatcher Provider; get() resolves both and delegates to newInstance.
 */
package com.calnono.one.garvovan.domain.usecase.home

import javax.inject.Provider
import dagger.internal.Factory
import app.drarenex.DrareNexGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetOffersUseCaseFactory(
    private val repositoryProvider: Provider<DrareNexGateway>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetOffersUseCase> {
    /**
     * Each call resolves both Providers again and constructs a separate use case, so any sharing
     * depends on what the Providers return.
     */
    override fun get(): GetOffersUseCase = newInstance(repositoryProvider.get(), dispatcherProviderProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repositoryProvider: Provider<DrareNexGateway>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): GetOffersUseCaseFactory =
            GetOffersUseCaseFactory(repositoryProvider, dispatcherProviderProvider)

        @JvmStatic
        fun newInstance(
            repository: DrareNexGateway,
            dispatcherProvider: DispatcherProvider
        ): GetOffersUseCase = GetOffersUseCase(repository, dispatcherProvider)
    }
}
