/*
 * Dagger factory for GetTorlaDexConfigurationOfferUseCase, combining an OffersRepository with a
 * DispatcherProvider. get() resolves both providers on every call and forwards the instances to
 * newInstance, the one place the constructor runs. create is a static entry point for building the
 * factory from the providers.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.di.bindings.OffersRepository

public class GetTorlaDexConfigurationOfferUseCaseFactory(
    private val torlaDexRepositoryProvider: Provider<OffersRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetTorlaDexConfigurationOfferUseCase> {
    /**
     * Returns a distinct use case on each call; any sharing comes only from the providers
     * returning the same instances.
     */
    public override fun `get`(): GetTorlaDexConfigurationOfferUseCase =
        newInstance(torlaDexRepositoryProvider.get(), dispatcherProvider.get())

    public companion object {
        @JvmStatic
        public fun create(torlaDexRepositoryProvider: Provider<OffersRepository>,
                dispatcherProvider: Provider<DispatcherProvider>):
                GetTorlaDexConfigurationOfferUseCaseFactory =
            GetTorlaDexConfigurationOfferUseCaseFactory(torlaDexRepositoryProvider,
                dispatcherProvider)

        @JvmStatic
        public fun newInstance(torlaDexRepository: OffersRepository,
                dispatcherProvider: DispatcherProvider):
                GetTorlaDexConfigurationOfferUseCase =
            GetTorlaDexConfigurationOfferUseCase(torlaDexRepository,
                dispatcherProvider)
    }
}
