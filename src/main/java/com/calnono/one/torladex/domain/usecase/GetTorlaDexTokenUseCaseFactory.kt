/*
 * Turns two Provider wrappers into GetTorlaDexTokenUseCase: create stores the wrappers, and get()
 * resolves both and passes them through newInstance to the constructor.
 */
package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.di.bindings.OffersRepository

/**
 * Builds GetTorlaDexTokenUseCase from the same repository and dispatcher pair as the other
 * two-dependency factories in this package.
 */
class GetTorlaDexTokenUseCaseFactory(private val torlaDexRepository: javax.inject.Provider<OffersRepository>,
                                            private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>) : dagger.internal.Factory<GetTorlaDexTokenUseCase> {
    /**
     * Nothing is looked up when the factory is built, because resolution waits for each get()
     * call; every call constructs a separate use case.
     */
    override fun get() = newInstance(torlaDexRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            torlaDexRepository: javax.inject.Provider<OffersRepository>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
        ): GetTorlaDexTokenUseCaseFactory {
            return GetTorlaDexTokenUseCaseFactory(torlaDexRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            torlaDexRepository: OffersRepository,
            dispatcherProvider: DispatcherProvider,
        ): GetTorlaDexTokenUseCase {
            // The argument order must match the use case constructor: repository first, dispatcher
            // provider second.
            return GetTorlaDexTokenUseCase(torlaDexRepository, dispatcherProvider)
        }
    }

}
