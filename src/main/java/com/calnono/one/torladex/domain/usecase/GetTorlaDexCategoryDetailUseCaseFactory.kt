/*
 * Dagger factory for GetTorlaDexCategoryDetailUseCase, built from an OffersRepository and a
 * DispatcherProvider. The class holds only its two providers. get() turns them into instances and
 * forwards those to newInstance, while create is a static way to obtain the factory from the same
 * providers.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.di.bindings.OffersRepository

public class GetTorlaDexCategoryDetailUseCaseFactory(
    private val torlaDexRepositoryProvider: Provider<OffersRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetTorlaDexCategoryDetailUseCase> {
    /**
     * Builds a new use case on every call; the factory keeps no reference to the result.
     */
    public override fun `get`(): GetTorlaDexCategoryDetailUseCase =
        newInstance(torlaDexRepositoryProvider.get(), dispatcherProvider.get())

    public companion object {
        @JvmStatic
        public fun create(torlaDexRepositoryProvider: Provider<OffersRepository>,
                dispatcherProvider: Provider<DispatcherProvider>):
                GetTorlaDexCategoryDetailUseCaseFactory =
            GetTorlaDexCategoryDetailUseCaseFactory(torlaDexRepositoryProvider,
                dispatcherProvider)

        @JvmStatic
        public fun newInstance(torlaDexRepository: OffersRepository,
                dispatcherProvider: DispatcherProvider):
                GetTorlaDexCategoryDetailUseCase =
            GetTorlaDexCategoryDetailUseCase(torlaDexRepository, dispatcherProvider)
    }
}
