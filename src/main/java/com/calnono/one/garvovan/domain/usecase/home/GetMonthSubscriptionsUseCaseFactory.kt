/*
 * Creates GetMonthSubscriptionsUseCase objects for dependency injection. The class holds one
 * Provider for the gateway and one for the DispatcherProvider, and get() resolves both before
 * delegating to newInstance, which can also be called directly with concrete values.
 */
package com.calnono.one.garvovan.domain.usecase.home

import javax.inject.Provider
import dagger.internal.Factory
import app.drarenex.DrareNexGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetMonthSubscriptionsUseCaseFactory(
    private val repositoryProvider: Provider<DrareNexGateway>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetMonthSubscriptionsUseCase> {
    /**
     * Kotlin evaluates arguments left to right, so the gateway Provider is resolved before the
     * dispatcher Provider; every call returns a new use case.
     */
    override fun get(): GetMonthSubscriptionsUseCase = newInstance(repositoryProvider.get(), dispatcherProviderProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repositoryProvider: Provider<DrareNexGateway>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): GetMonthSubscriptionsUseCaseFactory =
            GetMonthSubscriptionsUseCaseFactory(repositoryProvider, dispatcherProviderProvider)

        @JvmStatic
        fun newInstance(
            repository: DrareNexGateway,
            dispatcherProvider: DispatcherProvider
        ): GetMonthSubscriptionsUseCase = GetMonthSubscriptionsUseCase(repository, dispatcherProvider)
    }
}
