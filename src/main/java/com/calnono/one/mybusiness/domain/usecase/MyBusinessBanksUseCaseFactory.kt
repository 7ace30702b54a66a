/*
 * Builds MyBusinessBanksUseCase objects for Dagger. Unlike the other factories here, its
 * repository dependency is a ConfigSource rather than an OperativeFeature, and it is paired with
 * the DispatcherProvider.
 */
package com.calnono.one.mybusiness.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import loan.operative.feature.ConfigSource

class MyBusinessBanksUseCaseFactory(
    private val repository: Provider<ConfigSource>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<MyBusinessBanksUseCase> {

    /**
     * Resolves both providers on each call and returns a newly constructed use case.
     */
    override fun get(): MyBusinessBanksUseCase = newInstance(
        repository.get(),
        dispatcherProvider.get()
    )

    companion object {

        // Stores the providers without resolving them.
        @JvmStatic
        fun create(
            repository: Provider<ConfigSource>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): MyBusinessBanksUseCaseFactory =
            MyBusinessBanksUseCaseFactory(repository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            repository: ConfigSource,
            dispatcherProvider: DispatcherProvider
        ): MyBusinessBanksUseCase =
            MyBusinessBanksUseCase(repository, dispatcherProvider)
    }
}
