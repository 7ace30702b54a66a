/*
 * Supplies Dagger with instances of UpdateTorlaDexTransactionsDateUseCase by pulling an
 * OffersRepository and a DispatcherProvider from their providers and passing them to the use case
 * constructor.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.di.bindings.OffersRepository

/**
 * Factory that builds [UpdateTorlaDexTransactionsDateUseCase] from its injected providers.
 */
class UpdateTorlaDexTransactionsDateUseCaseFactory(
    private val torlaDexRepository: Provider<OffersRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<UpdateTorlaDexTransactionsDateUseCase> {

    /**
     * Resolves both providers on every call and builds a new use case each time, so any scoping
     * depends on what the providers themselves return.
     */
    override fun get(): UpdateTorlaDexTransactionsDateUseCase {
        return newUseCase(torlaDexRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            torlaDexRepository: Provider<OffersRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): UpdateTorlaDexTransactionsDateUseCaseFactory {
            return UpdateTorlaDexTransactionsDateUseCaseFactory(
                torlaDexRepository,
                dispatcherProvider
            )
        }

        /**
         * Builds the use case directly from already resolved dependencies, for callers that do not
         * go through providers.
         */
        @JvmStatic
        fun newUseCase(
            torlaDexRepository: OffersRepository,
            dispatcherProvider: DispatcherProvider
        ): UpdateTorlaDexTransactionsDateUseCase {
            return UpdateTorlaDexTransactionsDateUseCase(
                torlaDexRepository,
                dispatcherProvider
            )
        }
    }
}
