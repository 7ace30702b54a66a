/*
 * Supplies GetOapAuthorizationIdUseCase instances. The factory keeps a PolandTransferNavigator
 * provider and a DispatcherProvider provider, reads both each time get runs, and passes them
 * through newInstance to the constructor.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.poland.navigation.PolandTransferNavigator

class GetOapAuthorizationIdUseCaseFactory(
    private val polandQuadaZoRepositoryProvider: Provider<PolandTransferNavigator>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetOapAuthorizationIdUseCase> {
    /**
     * No result is cached: every call yields a new use case, while reuse of the navigator or
     * dispatcher depends on the providers' own scope.
     */
    public override fun `get`(): GetOapAuthorizationIdUseCase = newInstance(
        polandQuadaZoRepositoryProvider.`get`(),
        dispatcherProviderProvider.`get`()
    )

    public companion object {
        // Just the constructor, made static for Java through @JvmStatic.
        @JvmStatic
        public fun create(
            polandQuadaZoRepositoryProvider: Provider<PolandTransferNavigator>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): GetOapAuthorizationIdUseCaseFactory = GetOapAuthorizationIdUseCaseFactory(polandQuadaZoRepositoryProvider,
                dispatcherProviderProvider)

        @JvmStatic
        public fun newInstance(polandQuadaZoRepository: PolandTransferNavigator,
                dispatcherProvider: DispatcherProvider): GetOapAuthorizationIdUseCase =
                GetOapAuthorizationIdUseCase(polandQuadaZoRepository, dispatcherProvider)
    }
}
