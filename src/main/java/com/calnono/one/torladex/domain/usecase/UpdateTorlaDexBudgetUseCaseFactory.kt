/*
 * Supplies UpdateTorlaDexBudgetUseCase to Dagger: create keeps the offers repository and
 * dispatcher provider wrappers, and get() resolves both and passes them to newInstance.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.di.bindings.OffersRepository

class UpdateTorlaDexBudgetUseCaseFactory(
    private val torlaDexRepository: javax.inject.Provider<OffersRepository>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
) : dagger.internal.Factory<UpdateTorlaDexBudgetUseCase> {
    /**
     * Resolution happens per call, so every get() returns a new use case built from whatever the
     * wrappers yield at that moment.
     */
    override fun get() = newInstance(torlaDexRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            torlaDexRepository: javax.inject.Provider<OffersRepository>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
        ): UpdateTorlaDexBudgetUseCaseFactory {
            return UpdateTorlaDexBudgetUseCaseFactory(
                torlaDexRepository,
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(
            torlaDexRepository: OffersRepository,
            dispatcherProvider: DispatcherProvider,
        ): UpdateTorlaDexBudgetUseCase {
            // Repository first, dispatcher provider second, as the constructor expects.
            return UpdateTorlaDexBudgetUseCase(
                torlaDexRepository,
                dispatcherProvider
            )
        }
    }
}
