/*
 * Builds CheckLorroRenAvailabilityUseCase for dependency injection. The factory holds providers
 * for both dependencies, resolves them only when get is called, and passes the results to
 * newInstance.
 */
package com.calnono.one.domain.feature.lorroren

import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class CheckLorroRenAvailabilityUseCaseFactory(
    private val dispatcherProviderProvider: Provider<DispatcherProvider>,
    private val repositoryProvider: Provider<LorroRenRepository>
) : Factory<CheckLorroRenAvailabilityUseCase> {
    /**
     * Each call resolves both providers again and constructs a new use case, so two calls never
     * return the same instance.
     */
    override fun get(): CheckLorroRenAvailabilityUseCase =
        newInstance(
            dispatcherProviderProvider.get(),
            repositoryProvider.get()
        )

    companion object {
        // Stores the providers without calling them, so nothing is resolved until get runs.
        @JvmStatic
        fun create(
            dispatcherProviderProvider: Provider<DispatcherProvider>,
            repositoryProvider: Provider<LorroRenRepository>
        ) = CheckLorroRenAvailabilityUseCaseFactory(
            dispatcherProviderProvider, repositoryProvider
        )

        // Takes dependencies that are already resolved; get delegates here.
        @JvmStatic
        fun newInstance(
            dispatcherProvider: DispatcherProvider,
            repository: LorroRenRepository
        ) = CheckLorroRenAvailabilityUseCase(
            dispatcherProvider, repository
        )
    }
}
