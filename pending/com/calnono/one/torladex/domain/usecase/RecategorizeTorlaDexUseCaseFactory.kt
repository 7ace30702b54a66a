package com.calnono.one.torladex.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import app.di.bindings.OffersRepository

/**
 * Same shape as the V2 factory, but it produces RecategorizeTorlaDexUseCase, a distinct
 * type.
 */
class RecategorizeTorlaDexUseCaseFactory(private val torlaDexRepository: L20.a_2<OffersRepository>,
                                                private val dispatcherProvider: L20.a_2<DispatcherProvider>) : aW.e_2<RecategorizeTorlaDexUseCase> {
    /**
     * A new use case is built on every call, and get() is invoked on both wrappers each time.
     */
    override fun get() = newInstance(torlaDexRepository.get(), dispatcherProvider.get())

    companion object {
        // create only stores the wrappers, so building the factory triggers no dependency lookup.
        @JvmStatic
        fun create(
            torlaDexRepository: L20.a_2<OffersRepository>,
            dispatcherProvider: L20.a_2<DispatcherProvider>,
        ): RecategorizeTorlaDexUseCaseFactory {
            return RecategorizeTorlaDexUseCaseFactory(torlaDexRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            torlaDexRepository: OffersRepository,
            dispatcherProvider: DispatcherProvider,
        ): RecategorizeTorlaDexUseCase {
            return RecategorizeTorlaDexUseCase(torlaDexRepository, dispatcherProvider)
        }
    }
}
