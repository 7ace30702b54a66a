/*
 * Dagger factory producing DeleteTorlaDexCategoryTransactionsSplitUseCase instances, each backed
 * by an OffersRepository and a DispatcherProvider. create wraps the two providers in a factory.
 * get() resolves the repository provider first and the dispatcher provider second, then passes
 * both results to newInstance. newInstance is the only place the use case constructor is called.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.di.bindings.OffersRepository

public class DeleteTorlaDexCategoryTransactionsSplitUseCaseFactory(
    private val torlaDexRepositoryProvider: Provider<OffersRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<DeleteTorlaDexCategoryTransactionsSplitUseCase> {
    /**
     * The factory caches nothing, so each call yields a fresh use case instance.
     */
    public override fun `get`(): DeleteTorlaDexCategoryTransactionsSplitUseCase =
        newInstance(torlaDexRepositoryProvider.get(), dispatcherProvider.get())

    public companion object {
        @JvmStatic
        public fun create(
            torlaDexRepositoryProvider: Provider<OffersRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): DeleteTorlaDexCategoryTransactionsSplitUseCaseFactory =
            DeleteTorlaDexCategoryTransactionsSplitUseCaseFactory(torlaDexRepositoryProvider,
                dispatcherProvider)

        @JvmStatic
        public fun newInstance(torlaDexRepository: OffersRepository,
                dispatcherProvider: DispatcherProvider): DeleteTorlaDexCategoryTransactionsSplitUseCase =
            DeleteTorlaDexCategoryTransactionsSplitUseCase(torlaDexRepository,
                dispatcherProvider)
    }
}
