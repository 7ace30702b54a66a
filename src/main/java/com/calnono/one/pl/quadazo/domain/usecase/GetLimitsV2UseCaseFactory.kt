/*
 * Supplies GetLimitsV2UseCase instances from a PolandTransferNavigator provider and a
 * DispatcherProvider provider; unlike GetLimitsUseCaseFactory it needs no CustomerContextProvider.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.poland.navigation.PolandTransferNavigator

class GetLimitsV2UseCaseFactory(
    private val limitRepositoryProvider: Provider<PolandTransferNavigator>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetLimitsV2UseCase> {
    /**
     * Resolves both providers on each call and builds a new use case through newInstance, so the
     * factory itself holds no use case state.
     */
    public override fun `get`(): GetLimitsV2UseCase = newInstance(
        limitRepositoryProvider.`get`(),
        dispatcherProviderProvider.`get`()
    )

    public companion object {
        @JvmStatic
        public fun create(
            limitRepositoryProvider: Provider<PolandTransferNavigator>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): GetLimitsV2UseCaseFactory = GetLimitsV2UseCaseFactory(limitRepositoryProvider,
                dispatcherProviderProvider)

        // Skips the providers and calls the constructor with the given values.
        @JvmStatic
        public fun newInstance(limitRepository: PolandTransferNavigator,
                dispatcherProvider: DispatcherProvider): GetLimitsV2UseCase =
                GetLimitsV2UseCase(limitRepository, dispatcherProvider)
    }
}
