/*
 * Builds CheckApplicationLastUpdateUseCase in the shape of a Dagger Factory. create() wraps the
 * two providers in a factory. get() resolves both providers and passes the results to
 * newInstance(), which calls the use case constructor directly.
 */
package com.calnono.one.domain.feature.application

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class CheckApplicationLastUpdateUseCaseFactory(
    private val applicationLastUpdateRepositoryProvider: Provider<ApplicationLastUpdateRepository>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<CheckApplicationLastUpdateUseCase> {

    /**
     * Resolves both providers on every call and constructs a new use case each time, with nothing
     * cached here.
     */
    override fun get() =
        newInstance(
            applicationLastUpdateRepositoryProvider.get(),
            dispatcherProviderProvider.get()
        )

    companion object {
        @JvmStatic
        fun create(
            applicationLastUpdateRepository: Provider<ApplicationLastUpdateRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = CheckApplicationLastUpdateUseCaseFactory(
            applicationLastUpdateRepository,
            dispatcherProvider
        )

        // Takes already-resolved dependencies, so a caller holding instances rather than providers
        // can skip the factory.
        @JvmStatic
        fun newInstance(
            applicationLastUpdateRepository: ApplicationLastUpdateRepository,
            dispatcherProvider: DispatcherProvider
        ) = CheckApplicationLastUpdateUseCase(
            applicationLastUpdateRepository,
            dispatcherProvider
        )
    }
}
