/*
 * Dagger-style factory for GetBlikAccessTypeUseCase. It holds providers for the store and the
 * dispatcher provider, and get() resolves both and hands them to newUseCase. The static create and
 * newUseCase let callers wire it without an instance.
 */
package com.calnono.one.pl.blik.domain.usecase.v2

import app.access2.AccessTypeStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class GetBlikAccessTypeUseCaseFactory(
    private val accessTypeRepositoryProvider: Provider<AccessTypeStore>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<GetBlikAccessTypeUseCase> {

    /**
     * Calls each provider on every get(), so whether two use cases share a store or dispatcher
     * provider depends on how those providers are scoped.
     */
    override fun get(): GetBlikAccessTypeUseCase =
        newUseCase(accessTypeRepositoryProvider.get(), dispatcherProviderProvider.get())

    companion object {
        @JvmStatic
        fun create(
            accessTypeRepositoryProvider: Provider<AccessTypeStore>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ) = GetBlikAccessTypeUseCaseFactory(
            accessTypeRepositoryProvider,
            dispatcherProviderProvider
        )

        // Builds the use case straight from already resolved dependencies, bypassing the
        // providers; get() routes through here.
        @JvmStatic
        fun newUseCase(
            accessTypeRepository: AccessTypeStore,
            dispatcherProvider: DispatcherProvider
        ) = GetBlikAccessTypeUseCase(accessTypeRepository, dispatcherProvider)
    }
}
