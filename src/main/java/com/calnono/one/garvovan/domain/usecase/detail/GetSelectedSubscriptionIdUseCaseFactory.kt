/*
 * Creates GetSelectedSubscriptionIdUseCase instances for Dagger. The factory keeps a provider for
 * the gateway and one for the dispatcher. Each get asks both providers for current values and
 * hands them to newInstance. create and newInstance are static companion entry points: one builds
 * the factory and the other builds the use case itself.
 */
package com.calnono.one.garvovan.domain.usecase.detail

import app.drarenex.DrareNexGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetSelectedSubscriptionIdUseCaseFactory(
    private val repositoryProvider: Provider<DrareNexGateway>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetSelectedSubscriptionIdUseCase> {
    override fun get(): GetSelectedSubscriptionIdUseCase =
        newInstance(repositoryProvider.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repositoryProvider: Provider<DrareNexGateway>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetSelectedSubscriptionIdUseCaseFactory =
            GetSelectedSubscriptionIdUseCaseFactory(repositoryProvider, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            repository: DrareNexGateway,
            dispatcherProvider: DispatcherProvider
        ): GetSelectedSubscriptionIdUseCase =
            GetSelectedSubscriptionIdUseCase(repository, dispatcherProvider)
    }
}
