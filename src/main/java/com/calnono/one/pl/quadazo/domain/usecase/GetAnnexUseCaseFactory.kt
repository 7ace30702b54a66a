/*
 * Supplies GetAnnexUseCase instances: each get reads the PolandTransferNavigator and
 * DispatcherProvider providers and passes the values through newInstance to the use case
 * constructor, in that argument order.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.poland.navigation.PolandTransferNavigator

class GetAnnexUseCaseFactory(
    private val polandQuadaZoRepositoryProvider: Provider<PolandTransferNavigator>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetAnnexUseCase> {
    /**
     * A new GetAnnexUseCase is built on every call; whether its dependencies are shared across
     * calls depends only on what the providers return.
     */
    public override fun `get`(): GetAnnexUseCase = newInstance(
        polandQuadaZoRepositoryProvider.`get`(),
        dispatcherProviderProvider.`get`()
    )

    public companion object {
        // Made static for Java callers through @JvmStatic; it does nothing beyond calling the
        // constructor.
        @JvmStatic
        public fun create(
            polandQuadaZoRepositoryProvider: Provider<PolandTransferNavigator>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): GetAnnexUseCaseFactory = GetAnnexUseCaseFactory(polandQuadaZoRepositoryProvider,
                dispatcherProviderProvider)

        @JvmStatic
        public fun newInstance(polandQuadaZoRepository: PolandTransferNavigator,
                dispatcherProvider: DispatcherProvider): GetAnnexUseCase =
                GetAnnexUseCase(polandQuadaZoRepository, dispatcherProvider)
    }
}
