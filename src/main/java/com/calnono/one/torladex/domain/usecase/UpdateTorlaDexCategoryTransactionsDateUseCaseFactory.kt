/*
 * Supplies UpdateTorlaDexCategoryTransactionsDateUseCase to Dagger. create stores two Provider
 * wrappers, and each get() resolves them before calling the use case constructor through
 * newInstance.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.di.bindings.OffersRepository

class UpdateTorlaDexCategoryTransactionsDateUseCaseFactory(
    private val torlaDexRepository: javax.inject.Provider<OffersRepository>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
) : dagger.internal.Factory<UpdateTorlaDexCategoryTransactionsDateUseCase> {
    /**
     * Evaluates the repository wrapper before the dispatcher wrapper and yields a new instance
     * each time.
     */
    override fun get() = newInstance(torlaDexRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            torlaDexRepository: javax.inject.Provider<OffersRepository>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
        ): UpdateTorlaDexCategoryTransactionsDateUseCaseFactory {
            // Stores the wrappers without calling get() on them, so building the factory resolves
            // nothing.
            return UpdateTorlaDexCategoryTransactionsDateUseCaseFactory(torlaDexRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            torlaDexRepository: OffersRepository,
            dispatcherProvider: DispatcherProvider,
        ): UpdateTorlaDexCategoryTransactionsDateUseCase {
            return UpdateTorlaDexCategoryTransactionsDateUseCase(torlaDexRepository, dispatcherProvider)
        }
    }

}
