/*
 * Supplies UpdateTorlaDexTransactionSplitUseCase to Dagger. create holds an offers repository
 * wrapper and a dispatcher provider wrapper, and get() resolves both and forwards them via
 * newInstance.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.di.bindings.OffersRepository

class UpdateTorlaDexTransactionSplitUseCaseFactory(
    private val torlaDexRepository: javax.inject.Provider<OffersRepository>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
) : dagger.internal.Factory<UpdateTorlaDexTransactionSplitUseCase> {
    /**
     * A new use case is constructed on every call from both wrappers, repository first; the
     * factory keeps no reference to the instances it returns.
     */
    override fun get() = newInstance(torlaDexRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            torlaDexRepository: javax.inject.Provider<OffersRepository>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
        ): UpdateTorlaDexTransactionSplitUseCaseFactory {
            return UpdateTorlaDexTransactionSplitUseCaseFactory(torlaDexRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            torlaDexRepository: OffersRepository,
            dispatcherProvider: DispatcherProvider,
        ): UpdateTorlaDexTransactionSplitUseCase {
            // Directly callable with resolved dependencies, bypassing the wrappers.
            return UpdateTorlaDexTransactionSplitUseCase(torlaDexRepository, dispatcherProvider)
        }
    }

}
