/*
 * Builds ConfirmBrateNixUseCase objects from two injected providers: get pulls a
 * PolandTransferNavigator and a DispatcherProvider, then hands them to newInstance, which calls
 * the constructor. create only wraps the constructor, so the providers are held but not read until
 * get is called.
 */
package com.calnono.one.pl.quadazo.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.poland.navigation.PolandTransferNavigator

/**
 * Stores the two providers without calling them; they are read only inside get.
 */
class ConfirmBrateNixUseCaseFactory(
    private val limitRepositoryProvider: Provider<PolandTransferNavigator>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<ConfirmBrateNixUseCase> {
    /**
     * Resolves both providers on each call and builds a new ConfirmBrateNixUseCase every time.
     */
    public override fun `get`(): ConfirmBrateNixUseCase = newInstance(
        limitRepositoryProvider.`get`(),
        dispatcherProviderProvider.`get`()
    )

    public companion object {
        @JvmStatic
        public fun create(
            limitRepositoryProvider: Provider<PolandTransferNavigator>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): ConfirmBrateNixUseCaseFactory = ConfirmBrateNixUseCaseFactory(limitRepositoryProvider,
                dispatcherProviderProvider)

        // Takes ready values, so it never touches a provider.
        @JvmStatic
        public fun newInstance(limitRepository: PolandTransferNavigator,
                dispatcherProvider: DispatcherProvider): ConfirmBrateNixUseCase =
                ConfirmBrateNixUseCase(limitRepository, dispatcherProvider)
    }
}
