/*
 * Dagger factory building GetTorlaDexCategoriesInfoUseCase from an OffersRepository and a
 * DispatcherProvider. Data moves from the providers through get() and newInstance to the
 * constructor. create sits beside this path and only wraps the two providers into a new factory.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.di.bindings.OffersRepository

public class GetTorlaDexCategoriesInfoUseCaseFactory(
    private val torlaDexRepositoryProvider: Provider<OffersRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetTorlaDexCategoriesInfoUseCase> {
    /**
     * Resolves the repository provider before the dispatcher provider, following Kotlin's
     * left-to-right evaluation of arguments.
     */
    public override fun `get`(): GetTorlaDexCategoriesInfoUseCase =
        newInstance(torlaDexRepositoryProvider.get(), dispatcherProvider.get())

    public companion object {
        @JvmStatic
        public fun create(torlaDexRepositoryProvider: Provider<OffersRepository>,
                dispatcherProvider: Provider<DispatcherProvider>):
                GetTorlaDexCategoriesInfoUseCaseFactory =
            GetTorlaDexCategoriesInfoUseCaseFactory(torlaDexRepositoryProvider,
                dispatcherProvider)

        @JvmStatic
        public fun newInstance(torlaDexRepository: OffersRepository,
                dispatcherProvider: DispatcherProvider):
                GetTorlaDexCategoriesInfoUseCase =
            GetTorlaDexCategoriesInfoUseCase(torlaDexRepository, dispatcherProvider)
    }
}
