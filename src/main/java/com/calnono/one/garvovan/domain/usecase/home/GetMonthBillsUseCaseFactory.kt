/*
 * Produces GetMonthBillsUseCase instances by resolving an injected gateway Provider and dispatcher
 * Provider and forwarding the results to the one constructor call in newInstance.
 */
package com.calnono.one.garvovan.domain.usecase.home

import javax.inject.Provider
import dagger.internal.Factory
import app.drarenex.DrareNexGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetMonthBillsUseCaseFactory(
    private val repositoryProvider: Provider<DrareNexGateway>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetMonthBillsUseCase> {
    /**
     * Nothing is cached: each call builds a new use case from whatever the two Providers return at
     * that moment.
     */
    override fun get(): GetMonthBillsUseCase = newInstance(repositoryProvider.get(), dispatcherProviderProvider.get())

    companion object {
        // Only wraps the Providers; neither is called until get().
        @JvmStatic
        fun create(
            repositoryProvider: Provider<DrareNexGateway>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): GetMonthBillsUseCaseFactory =
            GetMonthBillsUseCaseFactory(repositoryProvider, dispatcherProviderProvider)

        @JvmStatic
        fun newInstance(
            repository: DrareNexGateway,
            dispatcherProvider: DispatcherProvider
        ): GetMonthBillsUseCase = GetMonthBillsUseCase(repository, dispatcherProvider)
    }
}
