/*
 * Supplies RecategorizeTorlaDexUseCase to Dagger by resolving two Provider wrappers on each get()
 * and passing the results through newInstance to the use case constructor.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.di.bindings.OffersRepository

/**
 * Same shape as the V2 factory, but it produces RecategorizeTorlaDexUseCase, a distinct
 * type.
 */
class RecategorizeTorlaDexUseCaseFactory(private val torlaDexRepository: javax.inject.Provider<OffersRepository>,
                                                private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>) : dagger.internal.Factory<RecategorizeTorlaDexUseCase> {
    /**
     * No caching happens here: every get() call resolves the wrappers again and builds another
     * instance, so any sharing depends on how the wrapped bindings are scoped.
     */
    override fun get() = newInstance(torlaDexRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            torlaDexRepository: javax.inject.Provider<OffersRepository>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
        ): RecategorizeTorlaDexUseCaseFactory {
            return RecategorizeTorlaDexUseCaseFactory(torlaDexRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            torlaDexRepository: OffersRepository,
            dispatcherProvider: DispatcherProvider,
        ): RecategorizeTorlaDexUseCase {
            // The repository comes first and the dispatcher provider second, matching the
            // constructor.
            return RecategorizeTorlaDexUseCase(torlaDexRepository, dispatcherProvider)
        }
    }
}
