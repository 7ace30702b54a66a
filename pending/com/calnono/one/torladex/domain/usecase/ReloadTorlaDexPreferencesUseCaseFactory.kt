/*
 * Supplies ReloadTorlaDexPreferencesUseCase to Dagger. The graph calls create once with three
 * Provider wrappers. Each later get() resolves those wrappers and hands the results to
 * newInstance, which calls the use case constructor. newInstance can also be called directly with
 * dependencies that are already resolved, which skips the wrappers.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.di.bindings.OffersRepository
import app.di.bindings.SavingsProvider

class ReloadTorlaDexPreferencesUseCaseFactory(
    private val torlaDexRepository: javax.inject.Provider<OffersRepository>,
    private val torlaDexSavingsRepository: javax.inject.Provider<SavingsProvider>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>
) : dagger.internal.Factory<ReloadTorlaDexPreferencesUseCase> {
    /**
     * Kotlin evaluates the three get() calls left to right: the offers repository first, then the
     * savings provider, then the dispatcher provider. Each call to this method builds a separate
     * use case object.
     */
    override fun get() = newInstance(
        torlaDexRepository.get(),
        torlaDexSavingsRepository.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            torlaDexRepository: javax.inject.Provider<OffersRepository>,
            torlaDexSavingsRepository: javax.inject.Provider<SavingsProvider>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>
        ): ReloadTorlaDexPreferencesUseCaseFactory {
            return ReloadTorlaDexPreferencesUseCaseFactory(
                torlaDexRepository,
                torlaDexSavingsRepository,
                dispatcherProvider
            )
        }

        @JvmStatic
        fun newInstance(
            torlaDexRepository: OffersRepository,
            torlaDexSavingsRepository: SavingsProvider,
            dispatcherProvider: DispatcherProvider
        ): ReloadTorlaDexPreferencesUseCase {
            return ReloadTorlaDexPreferencesUseCase(torlaDexRepository, torlaDexSavingsRepository, dispatcherProvider)
        }
    }
}
