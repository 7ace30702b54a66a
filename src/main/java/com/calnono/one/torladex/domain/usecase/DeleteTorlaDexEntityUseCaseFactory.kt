/*
 * Dagger factory for DeleteTorlaDexEntityUseCase, pairing an OffersRepository with a
 * DispatcherProvider. The static create method takes providers, and newInstance takes dependencies
 * that are already resolved. get() connects the two by resolving the providers and delegating to
 * newInstance.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.di.bindings.OffersRepository

/**
 * Each get() returns a new DeleteTorlaDexEntityUseCase built from whatever the two
 * providers yield at that moment.
 */
public class DeleteTorlaDexEntityUseCaseFactory(
    private val torlaDexRepositoryProvider: Provider<OffersRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<DeleteTorlaDexEntityUseCase> {
    public override fun `get`(): DeleteTorlaDexEntityUseCase =
        newInstance(torlaDexRepositoryProvider.get(), dispatcherProvider.get())

    public companion object {
        @JvmStatic
        public fun create(
            torlaDexRepositoryProvider: Provider<OffersRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): DeleteTorlaDexEntityUseCaseFactory =
            DeleteTorlaDexEntityUseCaseFactory(torlaDexRepositoryProvider,
                dispatcherProvider)

        // Passes its arguments straight to the constructor in the same order, so the repository
        // comes first and the dispatcher second.
        @JvmStatic
        public fun newInstance(torlaDexRepository: OffersRepository,
                dispatcherProvider: DispatcherProvider): DeleteTorlaDexEntityUseCase =
            DeleteTorlaDexEntityUseCase(torlaDexRepository, dispatcherProvider)
    }
}
