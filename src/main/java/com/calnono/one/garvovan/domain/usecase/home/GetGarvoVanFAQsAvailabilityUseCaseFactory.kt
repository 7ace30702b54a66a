/*
 * Supplies GetGarvoVanFAQsAvailabilityUseCase instances for injection. create stores two Providers
 * without resolving them, and get() later resolves them and builds the use case through
 * newInstance.
 */
package com.calnono.one.garvovan.domain.usecase.home

import javax.inject.Provider
import dagger.internal.Factory
import app.drarenex.DrareNexGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetGarvoVanFAQsAvailabilityUseCaseFactory(
    private val repositoryProvider: Provider<DrareNexGateway>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetGarvoVanFAQsAvailabilityUseCase> {
    /**
     * Resolves the gateway and then the dispatcher provider on each call, so two calls yield two
     * distinct use cases.
     */
    override fun get(): GetGarvoVanFAQsAvailabilityUseCase =
        newInstance(repositoryProvider.get(), dispatcherProviderProvider.get())

    companion object {
        @JvmStatic
        fun create(
            repositoryProvider: Provider<DrareNexGateway>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): GetGarvoVanFAQsAvailabilityUseCaseFactory =
            GetGarvoVanFAQsAvailabilityUseCaseFactory(
                repositoryProvider,
                dispatcherProviderProvider
            )

        // Skips the Providers entirely, for callers that already hold both dependencies.
        @JvmStatic
        fun newInstance(
            repository: DrareNexGateway,
            dispatcherProvider: DispatcherProvider
        ): GetGarvoVanFAQsAvailabilityUseCase =
            GetGarvoVanFAQsAvailabilityUseCase(repository, dispatcherProvider)
    }
}
