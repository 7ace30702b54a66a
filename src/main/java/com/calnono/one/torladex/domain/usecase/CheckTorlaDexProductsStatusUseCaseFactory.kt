/*
 * Dagger factory that builds CheckTorlaDexProductsStatusUseCase from an OffersRepository provider
 * and a DispatcherProvider provider. get() takes one value from each provider and passes them to
 * newInstance, which calls the constructor; create only wraps the two providers into a new
 * factory.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.di.bindings.OffersRepository

internal class CheckTorlaDexProductsStatusUseCaseFactory(
    private val torlaDexRepositoryProvider: Provider<OffersRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<CheckTorlaDexProductsStatusUseCase> {
    /**
     * Calls each provider's get() on every invocation, so whether the repository or dispatcher is
     * shared between use cases depends on how those providers are bound.
     */
    public override fun `get`(): CheckTorlaDexProductsStatusUseCase =
        newInstance(torlaDexRepositoryProvider.get(), dispatcherProvider.get())

    public companion object {
        @JvmStatic
        public fun create(
            torlaDexRepositoryProvider: Provider<OffersRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): CheckTorlaDexProductsStatusUseCaseFactory =
            CheckTorlaDexProductsStatusUseCaseFactory(torlaDexRepositoryProvider,
                dispatcherProvider)

        @JvmStatic
        public fun newInstance(torlaDexRepository: OffersRepository,
                dispatcherProvider: DispatcherProvider): CheckTorlaDexProductsStatusUseCase =
            CheckTorlaDexProductsStatusUseCase(torlaDexRepository, dispatcherProvider)
    }
}
