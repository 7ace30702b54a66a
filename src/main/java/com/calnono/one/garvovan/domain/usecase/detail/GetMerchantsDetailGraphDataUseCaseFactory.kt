/*
 * Supplies GetMerchantsDetailGraphDataUseCase to Dagger from a DrareNexGateway provider and a
 * DispatcherProvider provider. get reads both providers on every call and builds the use case
 * through newInstance, so repeated calls return separate instances. create only stores the
 * providers.
 */
package com.calnono.one.garvovan.domain.usecase.detail

import app.drarenex.DrareNexGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetMerchantsDetailGraphDataUseCaseFactory(
    private val repositoryProvider: Provider<DrareNexGateway>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetMerchantsDetailGraphDataUseCase> {
    override fun get(): GetMerchantsDetailGraphDataUseCase =
        newInstance(repositoryProvider.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repositoryProvider: Provider<DrareNexGateway>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetMerchantsDetailGraphDataUseCaseFactory =
            GetMerchantsDetailGraphDataUseCaseFactory(repositoryProvider, dispatcherProvider)

        // Takes resolved values rather than providers, so callers that already hold a gateway and
        // dispatcher can build the use case directly.
        @JvmStatic
        fun newInstance(
            repository: DrareNexGateway,
            dispatcherProvider: DispatcherProvider
        ): GetMerchantsDetailGraphDataUseCase =
            GetMerchantsDetailGraphDataUseCase(repository, dispatcherProvider)
    }
}
