/*
 * Provides GetTorlaDexUseCase, whose flow comes from the offers repository, to Dagger: create
 * keeps two Provider wrappers, and get() hands their current values to newInstance.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.di.bindings.OffersRepository

class GetTorlaDexUseCaseFactory(private val torlaDexRepository: javax.inject.Provider<OffersRepository>,
                                       private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>) : dagger.internal.Factory<GetTorlaDexUseCase> {
    /**
     * Every call builds a new GetTorlaDexUseCase from fresh get() results on both wrappers.
     */
    override fun get() = newInstance(torlaDexRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            torlaDexRepository: javax.inject.Provider<OffersRepository>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
        ): GetTorlaDexUseCaseFactory {
            // Only stores the wrappers; no dependency is resolved until get() runs.
            return GetTorlaDexUseCaseFactory(torlaDexRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            torlaDexRepository: OffersRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetTorlaDexUseCase {
            // Callers that already hold resolved dependencies can use this directly and bypass the
            // wrappers.
            return GetTorlaDexUseCase(torlaDexRepository, dispatcherProvider)
        }
    }

}
