/*
 * Dagger factory that creates GetTorlaDexCategoriesStyleUseCase objects wired to an
 * OffersRepository and a DispatcherProvider. The two providers are the factory's only state. get()
 * resolves them on each call and passes them to newInstance, the single place where the use case
 * is constructed.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.di.bindings.OffersRepository

public class GetTorlaDexCategoriesStyleUseCaseFactory(
    private val torlaDexRepositoryProvider: Provider<OffersRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetTorlaDexCategoriesStyleUseCase> {
    public override fun `get`(): GetTorlaDexCategoriesStyleUseCase =
        newInstance(torlaDexRepositoryProvider.get(), dispatcherProvider.get())

    public companion object {
        @JvmStatic
        public fun create(torlaDexRepositoryProvider: Provider<OffersRepository>,
                dispatcherProvider: Provider<DispatcherProvider>):
                GetTorlaDexCategoriesStyleUseCaseFactory =
            GetTorlaDexCategoriesStyleUseCaseFactory(torlaDexRepositoryProvider,
                dispatcherProvider)

        // @JvmStatic lets Java callers reach this as a static method on the factory class rather
        // than through Companion.
        @JvmStatic
        public fun newInstance(torlaDexRepository: OffersRepository,
                dispatcherProvider: DispatcherProvider): GetTorlaDexCategoriesStyleUseCase =
            GetTorlaDexCategoriesStyleUseCase(torlaDexRepository, dispatcherProvider)
    }
}
