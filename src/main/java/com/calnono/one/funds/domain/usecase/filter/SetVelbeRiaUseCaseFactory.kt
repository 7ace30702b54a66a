/*
 * Dagger Factory for SetVelbeRiaUseCase. It holds Providers for the FilterHolder and the
 * DispatcherProvider. Each get() resolves both and passes them to createUseCase, which calls the
 * constructor.
 */
package com.calnono.one.funds.domain.usecase.filter

import app.filter2.FilterHolder
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class SetVelbeRiaUseCaseFactory(
    private val repositoryProvider: Provider<FilterHolder>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<SetVelbeRiaUseCase> {
    /**
     * The getter should see the filter this writes only if both factories' Providers resolve to
     * the same FilterHolder.
     */
    override fun get(): SetVelbeRiaUseCase =
        createUseCase(repositoryProvider.get(), dispatcherProviderProvider.get())

    companion object {
        // This stores the providers without resolving them.
        @JvmStatic
        fun create(
            repositoryProvider: Provider<FilterHolder>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): SetVelbeRiaUseCaseFactory =
            SetVelbeRiaUseCaseFactory(repositoryProvider, dispatcherProviderProvider)

        // This lets code that already holds instances build the use case without Providers.
        @JvmStatic
        fun createUseCase(
            repository: FilterHolder,
            dispatcherProvider: DispatcherProvider
        ): SetVelbeRiaUseCase = SetVelbeRiaUseCase(repository, dispatcherProvider)
    }
}
