/*
 * Dagger factory that builds GetTorlaDexCategoryTransactionsUseCase from an OffersRepository and a
 * DispatcherProvider. Its only state is the two providers. get() resolves them at call time and
 * delegates to newInstance, while create constructs the factory from the providers without
 * touching them.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.di.bindings.OffersRepository

public class GetTorlaDexCategoryTransactionsUseCaseFactory(
    private val torlaDexRepositoryProvider: Provider<OffersRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetTorlaDexCategoryTransactionsUseCase> {
    /**
     * Each call resolves both providers afresh and returns a separate use case.
     */
    public override fun `get`(): GetTorlaDexCategoryTransactionsUseCase =
        newInstance(torlaDexRepositoryProvider.get(), dispatcherProvider.get())

    public companion object {
        @JvmStatic
        public fun create(torlaDexRepositoryProvider: Provider<OffersRepository>,
                dispatcherProvider: Provider<DispatcherProvider>):
                GetTorlaDexCategoryTransactionsUseCaseFactory =
            GetTorlaDexCategoryTransactionsUseCaseFactory(torlaDexRepositoryProvider,
                dispatcherProvider)

        // Can be called without going through any Provider, given ready repository and dispatcher
        // instances.
        @JvmStatic
        public fun newInstance(torlaDexRepository: OffersRepository,
                dispatcherProvider: DispatcherProvider):
                GetTorlaDexCategoryTransactionsUseCase =
            GetTorlaDexCategoryTransactionsUseCase(torlaDexRepository,
                dispatcherProvider)
    }
}
